/*
 * Supplies the constant true from KeyModule.provide as a Boolean factory. The factory holds no
 * state, so create always returns the same instance.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui;

import dagger.internal.Factory;

public final class ClaimRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClaimRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClaimRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, INSTANCE is built on the first call to create, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ClaimRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClaimRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
