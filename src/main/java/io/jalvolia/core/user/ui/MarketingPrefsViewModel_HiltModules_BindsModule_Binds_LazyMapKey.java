/*
 * Stores MarketingPrefsViewModel's class name as the BindsModule map key, plus a field of that
 * type.
 */
package io.jalvolia.core.user.ui;

public final class MarketingPrefsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.user.ui.MarketingPrefsViewModel";

  static MarketingPrefsViewModel keepFieldType;

}
