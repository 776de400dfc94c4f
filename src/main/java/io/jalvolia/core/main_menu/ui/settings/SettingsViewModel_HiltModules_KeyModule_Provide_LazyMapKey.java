/*
 * Holds the KeyModule class-key string, identical to the BindsModule one, so the flag and the view
 * model share one key.
 */
package io.jalvolia.core.main_menu.ui.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.SettingsViewModel";
}
