/*
 * Supplies the Boolean map value from KeyModule.provide() through one shared factory instance,
 * which is possible because the factory holds no state.
 */
package io.jalvolia.core.debug_settings;

import dagger.internal.Factory;

/**
 * Factory for the map key provided by {@link DebugSettingsViewModel_HiltModules.KeyModule}.
 */
@SuppressWarnings("deprecation")
public final class DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance held in InstanceHolder; the JVM initializes that nested class on
   * first access, so the instance is created lazily and only once.
   */
  public static DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path for callers that want the primitive value rather than the boxed Boolean that get()
   * returns.
   */
  public static boolean provide() {
    return DebugSettingsViewModel_HiltModules.KeyModule.provide();
  }

  @SuppressWarnings("InlineMeSuggester")
  private static final class InstanceHolder {
    static final DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
