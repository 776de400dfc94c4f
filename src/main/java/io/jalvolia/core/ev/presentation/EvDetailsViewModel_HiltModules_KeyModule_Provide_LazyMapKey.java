package io.jalvolia.core.ev.presentation;

public final class EvDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class
  static EvDetailsViewModel keepFieldType;

  /**
   * Must equal EvDetailsViewModel's fully qualified name, the string form of the key.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.ev.presentation.EvDetailsViewModel";
}
