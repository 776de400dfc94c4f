package io.jalvolia.core.top_up;

/**
 * A class to hold @LazyClassKey value when possible or string when not.
 */
public final class GuestTopUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field ties this key to the class; nothing here reads or sets it.
   */
  static GuestTopUpViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.GuestTopUpViewModel";
}
