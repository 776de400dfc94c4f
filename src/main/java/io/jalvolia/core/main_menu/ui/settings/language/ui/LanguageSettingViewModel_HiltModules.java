/*
 * Registers LanguageSettingViewModel in two class-keyed maps. BindsModule maps the class to its
 * instance typed as ViewModel, and KeyModule maps the same class to true, marking it as an
 * available key.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageSettingViewModel_HiltModules {
  /**
   * The class is never instantiated; it only groups the two nested modules.
   */
  private LanguageSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageSettingViewModel.class)
    public abstract ViewModel binds(LanguageSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
