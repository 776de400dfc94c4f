package io.jalvolia.core.ev.presentation;

public final class EvDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class
  static EvDetailsViewModel keepFieldType;

  /**
   * Matches EvDetailsViewModel's fully qualified name, the string form of the map key.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.ev.presentation.EvDetailsViewModel";
}
