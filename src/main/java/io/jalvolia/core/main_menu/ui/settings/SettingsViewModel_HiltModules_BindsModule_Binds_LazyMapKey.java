/*
 * Keeps the SettingsViewModel class name as the BindsModule map key string; the class is
 * top-level, so the name has no dollar sign.
 */
package io.jalvolia.core.main_menu.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.SettingsViewModel";
}
