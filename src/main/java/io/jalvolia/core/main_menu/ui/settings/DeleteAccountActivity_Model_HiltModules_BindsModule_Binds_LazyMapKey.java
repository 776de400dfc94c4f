/*
 * Holds the string form of the class key for the BindsModule map entry, with a static field whose
 * declared type refers to DeleteAccountActivity.Model.
 */
package io.jalvolia.core.main_menu.ui.settings;

public final class DeleteAccountActivity_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteAccountActivity.Model keepFieldType;

  /**
   * Uses the binary name, where a nested class is joined to its outer class by a dollar sign, as
   * Class.getName returns it.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.DeleteAccountActivity$Model";
}
