package io.jalvolia.core.login.ui;

/**
 * Unique hash (key) for @Binds @IntoMap WelcomeViewModel
 */
public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  /**
   * Must equal WelcomeViewModel's fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName =
      "io.jalvolia.core.login.ui.WelcomeViewModel";
}
