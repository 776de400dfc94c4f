/*
 * Pairs a static field typed as the view model, never assigned here, with its full class name
 * string.
 */
package io.jalvolia.core.login.ui.email_account;

public final class LoginEmailAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginEmailAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.email_account.LoginEmailAccountViewModel";
}
