/*
 * Stores TopUpSummaryViewModel's qualified class name as the key for its BindsModule map entry.
 */
package io.jalvolia.core.top_up;

public final class TopUpSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopUpSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpSummaryViewModel";
}
