/*
 * Ties the EditBudgetViewModel type to its fully qualified name, held as a string for lazy
 * class-key matching.
 */
package io.jalvolia.core.main_menu.budget.ui;

public final class EditBudgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditBudgetViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.budget.ui.EditBudgetViewModel";
}
