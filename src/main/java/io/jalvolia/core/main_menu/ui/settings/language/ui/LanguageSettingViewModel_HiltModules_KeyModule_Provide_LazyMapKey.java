/*
 * Ties the LanguageSettingViewModel type to the fully qualified name string used as its lazy map
 * key.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui;

public final class LanguageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LanguageSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.language.ui.LanguageSettingViewModel";
}
