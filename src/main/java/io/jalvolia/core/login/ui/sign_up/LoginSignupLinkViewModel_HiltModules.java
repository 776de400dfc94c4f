/*
 * Registers LoginSignupLinkViewModel with Hilt's view model maps through two Dagger modules keyed
 * by the same class. BindsModule puts the injected view model into a map of ViewModel. KeyModule
 * puts true under that key, which marks the class as one Hilt can create.
 */
package io.jalvolia.core.login.ui.sign_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginSignupLinkViewModel_HiltModules {
  /**
   * Private so the holder itself is never instantiated; only its nested modules are used.
   */
  private LoginSignupLinkViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginSignupLinkViewModel.class)
    public abstract ViewModel binds(LoginSignupLinkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginSignupLinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
