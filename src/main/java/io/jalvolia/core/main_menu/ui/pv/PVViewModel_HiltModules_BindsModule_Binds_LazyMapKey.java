/*
 * Holds PVViewModel's fully qualified class name as the key for BindsModule's lazy map entry.
 */
package io.jalvolia.core.main_menu.ui.pv;

public final class PVViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.pv.PVViewModel";

  static PVViewModel keepFieldType = null;
}
