/*
 * Holds the same string key and class-typed field as the BindsModule counterpart, here for
 * KeyModule's map entry.
 */
package io.jalvolia.core.login.ui;

public final class ContactSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.ContactSupportViewModel";
}
