/*
 * Stores the Model's binary class name, with $ marking the nesting, as its KeyModule map key.
 */
package io.jalvolia.core.top_up;

public final class TopUpCardsFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpCardsFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpCardsFragment$Model";
}
