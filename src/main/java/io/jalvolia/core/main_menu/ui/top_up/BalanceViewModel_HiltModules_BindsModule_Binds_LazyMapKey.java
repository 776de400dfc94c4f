/*
 * Holds BalanceViewModel's fully qualified name as the string key for BindsModule's map entry.
 */
package io.jalvolia.core.main_menu.ui.top_up;

public final class BalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel";

  static BalanceViewModel keepFieldType;
}
