/*
 * Holds the class-name string that serves as the lazy map key for KeyModule's MonthlyViewModel
 * entry.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

public final class MonthlyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MonthlyViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.fragments.monthly.MonthlyViewModel";
}
