/*
 * Holds MainViewModel's class name as the key string for KeyModule's entry.
 */
package io.jalvolia.core.main_menu;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.MainViewModel";
}
