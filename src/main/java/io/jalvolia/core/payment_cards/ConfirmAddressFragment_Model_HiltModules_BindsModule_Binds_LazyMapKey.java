package io.jalvolia.core.payment_cards;

/**
 * Holds the binary class name of ConfirmAddressFragment.Model, with $ marking the nested class, as
 * the string key for the BindsModule map entry.
 */
public final class ConfirmAddressFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConfirmAddressFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.payment_cards.ConfirmAddressFragment$Model";
}
