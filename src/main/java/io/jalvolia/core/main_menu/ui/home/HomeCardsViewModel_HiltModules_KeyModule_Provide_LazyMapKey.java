/*
 * Names HomeCardsViewModel as the lazy map key for the key-module map entry.
 */
package io.jalvolia.core.main_menu.ui.home;

public final class HomeCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeCardsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.HomeCardsViewModel";
}
