/*
 * Supplies KeyModule's constant true to the injector. get and the static provide both delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package io.jalvolia.core.main_menu.ui.top_up;

import dagger.internal.Factory;

public final class BalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it, relying on
   * class initialization rules.
   */
  private static final class InstanceHolder {
    static final BalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
