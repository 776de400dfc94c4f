/*
 * Registers LoginBankIdViewModel with Hilt's view model maps through two Dagger modules keyed by
 * the same class. BindsModule puts the injected view model into a map of ViewModel. KeyModule puts
 * true under the same key, marking the class as one that Hilt may create.
 */
package io.jalvolia.core.login.ui.multiple;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginBankIdViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; only its nested modules are used.
   */
  private LoginBankIdViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginBankIdViewModel.class)
    public abstract ViewModel binds(LoginBankIdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginBankIdViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
