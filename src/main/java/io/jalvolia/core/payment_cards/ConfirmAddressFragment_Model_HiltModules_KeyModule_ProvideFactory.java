/*
 * Exposes KeyModule.provide as a Factory of Boolean. get boxes the primitive result of provide,
 * which delegates to the module and returns true. create hands out one shared instance, built when
 * InstanceHolder is first loaded.
 */
package io.jalvolia.core.payment_cards;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmAddressFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmAddressFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmAddressFragment_Model_HiltModules.KeyModule.provide();
  }

  // A nested holder class delays creating the instance until create first touches it.
  private static final class InstanceHolder {
    static final ConfirmAddressFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmAddressFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
