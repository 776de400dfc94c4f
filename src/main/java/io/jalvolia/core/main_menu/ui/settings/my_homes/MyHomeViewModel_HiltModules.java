/*
 * Registers MyHomeViewModel in Hilt's view model maps. BindsModule binds the class as a ViewModel
 * entry, and KeyModule adds a true entry, both keyed by MyHomeViewModel's class.
 */
package io.jalvolia.core.main_menu.ui.settings.my_homes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyHomeViewModel_HiltModules {
  private MyHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    public abstract ViewModel binds(MyHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    public static boolean provide() {
      // The entry carries no data beyond its key.
      return true;
    }
  }
}
