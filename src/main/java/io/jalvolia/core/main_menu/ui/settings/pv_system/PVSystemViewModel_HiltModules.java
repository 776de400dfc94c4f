/*
 * Registers PVSystemViewModel in the view model maps. KeyModule adds a true marker entry keyed by
 * the class. BindsModule maps the same class key to the PVSystemViewModel instance, typed as
 * ViewModel.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PVSystemViewModel_HiltModules {
  private PVSystemViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PVSystemViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PVSystemViewModel.class)
    public abstract ViewModel binds(PVSystemViewModel viewModel);
  }
}
