/*
 * Keeps the view model's qualified class name as its lazy map key string, and a field typed to
 * that class.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact;

public final class ContactUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsViewModel";

  static ContactUsViewModel keepFieldType;
}
