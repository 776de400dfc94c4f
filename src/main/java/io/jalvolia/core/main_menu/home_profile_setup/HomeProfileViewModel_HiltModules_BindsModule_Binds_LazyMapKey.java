/*
 * Ties HomeProfileViewModel to its fully qualified name as a string, for the BindsModule map
 * entry.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

public final class HomeProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.home_profile_setup.HomeProfileViewModel";
}
