package io.jalvolia.core.debug_settings;

/**
 * Holds the lazy class key used by {@link DebugSettingsViewModel_HiltModules.KeyModule}.
 */
public final class DebugSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugSettingsViewModel keepFieldType = null;

  /**
   * Must equal DebugSettingsViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.debug_settings.DebugSettingsViewModel";
}
