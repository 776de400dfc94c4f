/*
 * Holds the class name that keys MyHomeViewModel's binds entry. The unused field keeps a typed
 * reference to the class.
 */
package io.jalvolia.core.main_menu.ui.settings.my_homes;

public final class MyHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static MyHomeViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.jalvolia.core.main_menu.ui.settings.my_homes.MyHomeViewModel";
}
