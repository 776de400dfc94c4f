/*
 * Holds the fully qualified name of TopUpFuelViewModel as the string form of its lazy class key.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

public final class TopUpFuelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpFuelViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.top_up.ui.TopUpFuelViewModel";
}
