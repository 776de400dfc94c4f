/*
 * Registers HomeProfileViewModel under its class as a lazy map key twice: BindsModule maps it to
 * itself as a ViewModel, and KeyModule maps the same key to true. The outer class and both modules
 * have private constructors.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeProfileViewModel_HiltModules {
  private HomeProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeProfileViewModel.class)
    public abstract ViewModel binds(HomeProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
