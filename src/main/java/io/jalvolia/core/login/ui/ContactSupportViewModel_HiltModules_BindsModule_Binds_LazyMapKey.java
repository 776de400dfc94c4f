/*
 * Names the BindsModule map key as a string, and keepFieldType keeps the view model class
 * referenced.
 */
package io.jalvolia.core.login.ui;

public final class ContactSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.ContactSupportViewModel";
}
