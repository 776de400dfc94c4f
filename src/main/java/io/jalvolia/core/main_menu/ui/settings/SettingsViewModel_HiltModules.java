/*
 * Registers SettingsViewModel with Dagger's multibinding maps: KeyModule puts a true flag under
 * the view model's class key, and BindsModule puts the view model itself under that same key in a
 * map of ViewModel.
 */
package io.jalvolia.core.main_menu.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The Boolean map marks which classes have a binding; the value itself is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract: Dagger builds the entry from SettingsViewModel's own binding, so no code runs
     * here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }
}
