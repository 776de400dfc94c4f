/*
 * Supplies the Boolean map entry for TopUpCardsFragment.Model. It delegates to that Model's
 * KeyModule.provide and is reached through one shared factory instance.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpCardsFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpCardsFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-created instance every time; the JVM creates it once, on first
    // access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpCardsFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpCardsFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpCardsFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
