/*
 * The string is the binary name of the nested class, with $ between outer and nested names.
 */
package io.jalvolia.core.main_menu.ui.insights;

public final class InsightsFragment_PeriodTabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.insights.InsightsFragment$PeriodTabsViewModel";

  static InsightsFragment.PeriodTabsViewModel keepFieldType;
}
