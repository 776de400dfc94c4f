/*
 * Supplies KeyModule's constant true to Dagger as a Factory of Boolean. create always returns one
 * shared instance, which the JVM builds when InstanceHolder is first used.
 */
package io.jalvolia.core.login.ui.multiple;

import dagger.internal.Factory;

public final class LoginBankIdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginBankIdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginBankIdViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM runs its initializer once, on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    static final LoginBankIdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginBankIdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
