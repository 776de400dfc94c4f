package io.jalvolia.core.main_menu.ui.insights.fragments.yearly;

/**
 * A class used to access string lazy class keys.
 */
public final class YearlyViewModel_HiltModules_KeyModule_Provide_LazyMapKey  {
  static YearlyViewModel keepFieldType;

  /**
   * Same string as the binds-module key. Both must name YearlyViewModel.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.fragments.yearly.YearlyViewModel";
}
