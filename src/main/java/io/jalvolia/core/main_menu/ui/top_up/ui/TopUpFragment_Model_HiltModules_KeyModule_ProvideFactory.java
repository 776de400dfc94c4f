/*
 * Exposes the KeyModule boolean as a Dagger Factory: get boxes the result of the static provide,
 * which forwards to KeyModule.provide. create returns one shared instance from InstanceHolder,
 * which the JVM initializes on first use; sharing is possible because the factory holds no state.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.internal.Factory;

public final class TopUpFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
