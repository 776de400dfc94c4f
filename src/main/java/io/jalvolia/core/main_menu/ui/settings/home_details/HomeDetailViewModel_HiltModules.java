/*
 * Registers HomeDetailViewModel in two class-keyed maps. BindsModule maps the class to its
 * instance typed as ViewModel, and KeyModule maps the same class to true, marking it as an
 * available key.
 */
package io.jalvolia.core.main_menu.ui.settings.home_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeDetailViewModel_HiltModules {
  /**
   * The class is never instantiated; it only groups the two modules.
   */
  private HomeDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeDetailViewModel.class)
    public abstract ViewModel binds(HomeDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
