/*
 * Names the BindsModule map key as a string; keepFieldType is never assigned and matters only for
 * its declared type.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

public final class BillSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel";
}
