/*
 * Adds BillsViewModel to the same two class-keyed maps. KeyModule contributes a true marker, and
 * BindsModule contributes the view model, upcast to ViewModel, under the identical LazyClassKey.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillsViewModel_HiltModules {
  private BillsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillsViewModel.class)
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
    @LazyClassKey(BillsViewModel.class)
    public abstract ViewModel binds(BillsViewModel vm);
  }
}
