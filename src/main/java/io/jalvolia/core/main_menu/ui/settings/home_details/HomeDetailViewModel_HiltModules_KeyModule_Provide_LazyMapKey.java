/*
 * Ties the HomeDetailViewModel type to the fully qualified name string used as its lazy map key.
 */
package io.jalvolia.core.main_menu.ui.settings.home_details;

public final class HomeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.home_details.HomeDetailViewModel";
}
