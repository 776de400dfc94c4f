/*
 * Stores SplashViewModel's fully qualified name as the lazy class key for the binds module's map
 * entry.
 */
package io.jalvolia.core.splash;

@SuppressWarnings({
    "unchecked",
    "cast",
    "rawtypes"
})
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.splash.SplashViewModel";
}
