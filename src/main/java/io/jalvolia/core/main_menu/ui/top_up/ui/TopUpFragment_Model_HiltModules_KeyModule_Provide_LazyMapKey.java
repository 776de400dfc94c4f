/*
 * Holds the binary name of TopUpFragment.Model, with $ marking the nested class, as the lazy class
 * key's string form.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

public final class TopUpFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.top_up.ui.TopUpFragment$Model";
}
