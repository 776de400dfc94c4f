/*
 * Adapts KeyModule.provide() to Factory<Boolean>. create() hands out one shared instance, and
 * get() boxes the constant true from provide().
 */
package io.jalvolia.core.login.ui.email_account;

import dagger.internal.Factory;

public final class LoginEmailAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginEmailAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginEmailAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the single instance
   * appears the first time create() runs.
   */
  private static final class InstanceHolder {
    static final LoginEmailAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginEmailAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
