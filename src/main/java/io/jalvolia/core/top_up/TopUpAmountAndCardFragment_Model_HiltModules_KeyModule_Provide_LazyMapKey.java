package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class TopUpAmountAndCardFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpAmountAndCardFragment.Model keepFieldType;

  /**
   * Uses "$Model", the binary name Class.getName() gives a nested class.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpAmountAndCardFragment$Model";
}
