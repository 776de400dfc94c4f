/*
 * Records, as a string, the class name that keys BindsModule's lazy map entry for HomeViewModel.
 */
package io.jalvolia.core.main_menu.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
