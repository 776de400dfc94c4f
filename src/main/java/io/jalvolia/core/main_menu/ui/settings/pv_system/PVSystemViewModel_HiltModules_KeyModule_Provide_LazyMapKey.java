/*
 * Stores PVSystemViewModel's fully qualified name as the lazy map key for the KeyModule marker
 * entry.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system;

public final class PVSystemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PVSystemViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.pv_system.PVSystemViewModel";
}
