/*
 * Holds BalanceViewModel's fully qualified name as KeyModule's string key. It is identical to the
 * BindsModule key.
 */
package io.jalvolia.core.main_menu.ui.top_up;

public final class BalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel";

  static BalanceViewModel keepFieldType;
}
