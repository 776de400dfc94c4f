/*
 * Holds TopUpBarcodeViewModel's qualified class name, used as the lazy key for its KeyModule map
 * entry.
 */
package io.jalvolia.core.top_up;

public final class TopUpBarcodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopUpBarcodeViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpBarcodeViewModel";
}
