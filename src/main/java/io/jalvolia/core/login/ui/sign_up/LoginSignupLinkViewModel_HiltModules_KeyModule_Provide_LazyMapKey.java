/*
 * Carries the class-name key for the KeyModule map entry of LoginSignupLinkViewModel, with a field
 * typed to that class.
 */
package io.jalvolia.core.login.ui.sign_up;

public final class LoginSignupLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginSignupLinkViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.sign_up.LoginSignupLinkViewModel";
}
