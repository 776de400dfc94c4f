/*
 * Gives the same type-to-name pairing for KeyModule's map entry, using the "$" binary name of the
 * nested Model.
 */
package io.jalvolia.core.main_menu.budget.ui;

public final class ViewBudgetFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static ViewBudgetFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.budget.ui.ViewBudgetFragment$Model";
}
