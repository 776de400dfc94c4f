package io.jalvolia.core.main_menu.ui.insights.fragments.yearly;

/**
 * A class used to access string lazy class keys.
 */
public final class YearlyViewModel_HiltModules_BindsModule_Binds_LazyMapKey  {
  static YearlyViewModel keepFieldType;

  /**
   * Must stay equal to YearlyViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.fragments.yearly.YearlyViewModel";
}
