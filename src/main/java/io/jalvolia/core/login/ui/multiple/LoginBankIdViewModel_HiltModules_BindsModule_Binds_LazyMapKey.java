/*
 * Carries the class-name key for the BindsModule map entry of LoginBankIdViewModel, with a field
 * typed to that class.
 */
package io.jalvolia.core.login.ui.multiple;

public final class LoginBankIdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginBankIdViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.multiple.LoginBankIdViewModel";
}
