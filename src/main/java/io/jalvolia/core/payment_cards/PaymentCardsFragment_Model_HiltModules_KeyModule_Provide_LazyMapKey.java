package io.jalvolia.core.payment_cards;

/**
 * Holds the binary class name of PaymentCardsFragment.Model as the string key for the KeyModule
 * map entry.
 */
public final class PaymentCardsFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentCardsFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.payment_cards.PaymentCardsFragment$Model";
}
