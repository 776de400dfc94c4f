/*
 * Wraps KeyModule.provide as a Factory<Boolean>. create returns one shared instance, built lazily
 * and only once, when InstanceHolder is first touched.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpAddressFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpAddressFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the module method stays the single source of the value.
    return TopUpAddressFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpAddressFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpAddressFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
