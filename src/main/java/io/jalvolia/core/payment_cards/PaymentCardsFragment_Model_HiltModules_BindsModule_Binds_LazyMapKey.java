package io.jalvolia.core.payment_cards;

/**
 * Holds the binary class name of PaymentCardsFragment.Model as the string key for the BindsModule
 * map entry.
 */
public final class PaymentCardsFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentCardsFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.payment_cards.PaymentCardsFragment$Model";
}
