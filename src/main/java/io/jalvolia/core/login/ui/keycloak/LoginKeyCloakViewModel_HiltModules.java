/*
 * Places LoginKeyCloakViewModel into two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the view model instance, and KeyModule maps the key to true.
 */
package io.jalvolia.core.login.ui.keycloak;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginKeyCloakViewModel_HiltModules {
  private LoginKeyCloakViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method is abstract, so the map value reuses the view model's existing binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginKeyCloakViewModel.class)
    public abstract ViewModel binds(LoginKeyCloakViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginKeyCloakViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
