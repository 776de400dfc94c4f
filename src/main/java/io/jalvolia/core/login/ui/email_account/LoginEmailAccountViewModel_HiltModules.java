/*
 * Registers LoginEmailAccountViewModel in two Dagger map multibindings under the same lazy class
 * key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package io.jalvolia.core.login.ui.email_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginEmailAccountViewModel_HiltModules {
  private LoginEmailAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides, so the map entry reuses the view model's own binding, built
     * through its factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginEmailAccountViewModel.class)
    public abstract ViewModel binds(LoginEmailAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginEmailAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
