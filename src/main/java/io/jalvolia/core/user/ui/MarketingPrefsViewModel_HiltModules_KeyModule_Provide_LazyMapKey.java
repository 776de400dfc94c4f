/*
 * Holds MarketingPrefsViewModel's class name as the KeyModule map key, plus a field of that type.
 */
package io.jalvolia.core.user.ui;

public final class MarketingPrefsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.user.ui.MarketingPrefsViewModel";

  static MarketingPrefsViewModel keepFieldType;

}
