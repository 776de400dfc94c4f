package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class GuestTopUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GuestTopUpViewModel keepFieldType;

  /**
   * Must equal the binary name that Class.getName() returns for the class.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.top_up.GuestTopUpViewModel";
}
