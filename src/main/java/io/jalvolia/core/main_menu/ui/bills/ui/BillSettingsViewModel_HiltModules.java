/*
 * Registers BillSettingsViewModel in two class-keyed Dagger multibinding maps. KeyModule adds a
 * true flag under the class key, and BindsModule maps the same key to the view model instance,
 * exposed as a ViewModel.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillSettingsViewModel_HiltModules {
  private BillSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillSettingsViewModel.class)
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
    @LazyClassKey(BillSettingsViewModel.class)
    public abstract ViewModel binds(BillSettingsViewModel vm);
  }
}
