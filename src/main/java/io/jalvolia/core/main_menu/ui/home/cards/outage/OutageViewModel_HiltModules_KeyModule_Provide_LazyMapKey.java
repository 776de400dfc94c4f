/*
 * Holds the same key string as the BindsModule key class, here for the KeyModule entry, so that
 * both maps use matching keys.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage;

public final class OutageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.cards.outage.OutageViewModel";

  static OutageViewModel keepFieldType;
}
