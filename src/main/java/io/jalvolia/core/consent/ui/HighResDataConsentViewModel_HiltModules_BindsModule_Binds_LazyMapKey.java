/*
 * Holds the view model's class name as the string key for the BindsModule map entry. The unused
 * keepFieldType field keeps the type referenced.
 */
package io.jalvolia.core.consent.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HighResDataConsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.consent.ui.HighResDataConsentViewModel";

  @SuppressWarnings("unused")
  static HighResDataConsentViewModel keepFieldType;
}
