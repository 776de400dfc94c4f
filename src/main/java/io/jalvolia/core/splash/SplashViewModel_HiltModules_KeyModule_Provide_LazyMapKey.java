/*
 * Stores SplashViewModel's fully qualified name as the lazy class key for the key module's boolean
 * map entry.
 */
package io.jalvolia.core.splash;

@SuppressWarnings({
    "unchecked",
    "cast",
    "rawtypes"
})
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.splash.SplashViewModel";
}
