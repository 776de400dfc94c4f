/*
 * Holds DailyViewModel's fully qualified class name, the string key for KeyModule's boolean entry.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily;

public final class DailyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.fragments.daily.DailyViewModel";

  static DailyViewModel keepFieldType;
}
