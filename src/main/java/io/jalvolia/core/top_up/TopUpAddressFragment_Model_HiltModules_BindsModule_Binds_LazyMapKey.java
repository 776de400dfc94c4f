package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class TopUpAddressFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field ties this key to Model; nothing here reads or sets it.
   */
  static TopUpAddressFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpAddressFragment$Model";
}
