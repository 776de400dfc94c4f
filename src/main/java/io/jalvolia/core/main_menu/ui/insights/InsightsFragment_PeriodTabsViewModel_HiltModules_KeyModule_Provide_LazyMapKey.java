/*
 * lazyClassKeyName holds PeriodTabsViewModel's binary name, matching Class.getName for it.
 */
package io.jalvolia.core.main_menu.ui.insights;

public final class InsightsFragment_PeriodTabsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.InsightsFragment$PeriodTabsViewModel";

  static InsightsFragment.PeriodTabsViewModel keepFieldType;
}
