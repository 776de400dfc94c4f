package io.jalvolia.core.login.ui;

/**
 * Unique hash (key) for @Binds @IntoMap LoginViewModel
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName =
      "io.jalvolia.core.login.ui.LoginViewModel";
}
