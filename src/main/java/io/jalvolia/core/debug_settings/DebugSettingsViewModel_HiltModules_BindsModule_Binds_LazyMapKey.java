package io.jalvolia.core.debug_settings;

/**
 * Holds the lazy class key used by {@link DebugSettingsViewModel_HiltModules.BindsModule}.
 */
public final class DebugSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugSettingsViewModel keepFieldType = null;

  /**
   * Must equal DebugSettingsViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.debug_settings.DebugSettingsViewModel";
}
