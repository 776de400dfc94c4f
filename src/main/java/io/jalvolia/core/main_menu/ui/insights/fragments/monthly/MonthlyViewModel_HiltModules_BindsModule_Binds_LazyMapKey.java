/*
 * Holds the class name that serves as the lazy map key for BindsModule's MonthlyViewModel binding.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

public final class MonthlyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MonthlyViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.fragments.monthly.MonthlyViewModel";
}
