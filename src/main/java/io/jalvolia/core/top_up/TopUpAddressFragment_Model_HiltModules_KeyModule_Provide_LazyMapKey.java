package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class TopUpAddressFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpAddressFragment.Model keepFieldType;

  /**
   * "$Model" is the nested class's binary name as Class.getName() reports it; a dotted form
   * differs.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpAddressFragment$Model";
}
