package io.jalvolia.core.main_menu.budget.ui;

/**
 * Pairs the fully qualified name of BudgetViewModel, the key string for KeyModule's entry, with a
 * static field of that type.
 */
public final class BudgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BudgetViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.budget.ui.BudgetViewModel";
}
