/*
 * Presents KeyModule.provide as a Factory<Boolean> that needs no inputs. create hands back a
 * single shared instance from InstanceHolder, initialized by the JVM the first time it is
 * accessed.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpAmountAndCardFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpAmountAndCardFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module, so the factory and the module cannot return different values.
    return TopUpAmountAndCardFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpAmountAndCardFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpAmountAndCardFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
