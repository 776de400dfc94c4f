/*
 * Ties HomeProfileViewModel to its name for the KeyModule entry; the string equals the one held
 * for BindsModule.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

public final class HomeProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.home_profile_setup.HomeProfileViewModel";
}
