/*
 * Stores TariffViewModel's fully qualified name as the lazy map key for the KeyModule marker
 * entry.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui;

public final class TariffViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TariffViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.tariff.ui.TariffViewModel";
}
