/*
 * Holds the view model's class name as the string key for the KeyModule map entry. It is the same
 * string as the BindsModule key, so both entries line up.
 */
package io.jalvolia.core.consent.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HighResDataConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.consent.ui.HighResDataConsentViewModel";

  @SuppressWarnings("unused")
  static HighResDataConsentViewModel keepFieldType;
}
