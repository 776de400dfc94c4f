/*
 * Exposes KeyModule.provide as a Factory of Boolean. get boxes the primitive result of provide,
 * which delegates to the module and returns true. create returns one shared instance, created when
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
public final class PaymentCardsFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentCardsFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentCardsFragment_Model_HiltModules.KeyModule.provide();
  }

  // Holder class delays building the instance until create is first called.
  private static final class InstanceHolder {
    static final PaymentCardsFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentCardsFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
