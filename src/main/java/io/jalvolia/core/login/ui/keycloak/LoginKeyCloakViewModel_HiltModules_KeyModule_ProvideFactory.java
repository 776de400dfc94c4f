/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. create() always returns the same instance, and
 * get() returns true boxed.
 */
package io.jalvolia.core.login.ui.keycloak;

import dagger.internal.Factory;

public final class LoginKeyCloakViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginKeyCloakViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginKeyCloakViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is constructed on the first create() call, through class initialization.
   */
  private static final class InstanceHolder {
    static final LoginKeyCloakViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginKeyCloakViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
