/*
 * Holds MainViewModel's class name as the key string for BindsModule's entry.
 */
package io.jalvolia.core.main_menu;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.MainViewModel";
}
