package io.jalvolia.core.main_menu.budget.ui;

/**
 * Pairs EditBudgetViewModel's fully qualified name, the key string for BindsModule's entry, with a
 * static field of that type.
 */
public final class EditBudgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditBudgetViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.budget.ui.EditBudgetViewModel";
}
