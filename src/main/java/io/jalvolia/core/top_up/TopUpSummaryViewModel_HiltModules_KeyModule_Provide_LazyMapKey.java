/*
 * Stores TopUpSummaryViewModel's qualified class name as the key for its KeyModule map entry.
 */
package io.jalvolia.core.top_up;

public final class TopUpSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpSummaryViewModel";
}
