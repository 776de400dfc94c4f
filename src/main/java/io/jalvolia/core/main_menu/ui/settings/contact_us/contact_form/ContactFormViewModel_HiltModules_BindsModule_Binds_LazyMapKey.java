/*
 * Keeps the view model's fully qualified class name as its lazy map key string, and a field typed
 * to that class.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form;

public final class ContactFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.ContactFormViewModel";

  static ContactFormViewModel keepFieldType;
}
