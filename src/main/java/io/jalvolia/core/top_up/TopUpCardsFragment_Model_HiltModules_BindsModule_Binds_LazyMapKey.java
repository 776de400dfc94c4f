/*
 * Stores the Model's binary class name, with $ for the nested class, as its BindsModule map key.
 */
package io.jalvolia.core.top_up;

public final class TopUpCardsFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopUpCardsFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpCardsFragment$Model";
}
