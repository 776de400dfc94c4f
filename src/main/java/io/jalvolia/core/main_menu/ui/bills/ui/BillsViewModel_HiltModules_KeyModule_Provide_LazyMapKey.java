/*
 * Names the KeyModule key for BillsViewModel, matching the BindsModule key string.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

public final class BillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.bills.ui.BillsViewModel";
}
