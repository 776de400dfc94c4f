package io.jalvolia.core.payment_cards;

/**
 * Holds the binary class name of PaymentCardDetailsFragment.Model, with $ for the nested class, as
 * the string key for the BindsModule entry.
 */
public final class PaymentCardDetailsFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentCardDetailsFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.payment_cards.PaymentCardDetailsFragment$Model";
}
