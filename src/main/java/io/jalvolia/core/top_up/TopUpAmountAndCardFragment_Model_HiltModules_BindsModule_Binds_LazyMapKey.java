package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class TopUpAmountAndCardFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field ties this key to Model; nothing here reads or sets it.
   */
  static TopUpAmountAndCardFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpAmountAndCardFragment$Model";
}
