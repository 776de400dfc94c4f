/*
 * Holds TopUpBarcodeViewModel's fully qualified class name as a string, for Dagger's lazy
 * class-keyed map.
 */
package io.jalvolia.core.top_up;

public final class TopUpBarcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopUpBarcodeViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpBarcodeViewModel";
}
