/*
 * Holds the class-key string for the KeyModule map entry, in the same binary-name form as the
 * BindsModule key, so both maps use the same key.
 */
package io.jalvolia.core.main_menu.ui.settings;

public final class DeleteAccountActivity_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteAccountActivity.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.DeleteAccountActivity$Model";
}
