package io.jalvolia.core.login.ui;

/**
 * Unique hash (key) for @Provides @IntoMap LoginViewModel
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName =
      "io.jalvolia.core.login.ui.LoginViewModel";
}
