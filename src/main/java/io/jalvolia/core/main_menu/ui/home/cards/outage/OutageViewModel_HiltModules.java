/*
 * Registers OutageViewModel in Dagger's ViewModel multibinding maps under a lazy class key.
 * BindsModule maps that key to the view model itself, and KeyModule puts the same key into a
 * boolean map with the value true.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OutageViewModel_HiltModules {
  private OutageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OutageViewModel.class)
    public abstract ViewModel binds(OutageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OutageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
