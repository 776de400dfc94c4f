/*
 * Ties ViewBudgetFragment.Model to its binary name; the "$" separates the nested Model from
 * ViewBudgetFragment, as Class.getName() does.
 */
package io.jalvolia.core.main_menu.budget.ui;

public final class ViewBudgetFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static ViewBudgetFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.budget.ui.ViewBudgetFragment$Model";
}
