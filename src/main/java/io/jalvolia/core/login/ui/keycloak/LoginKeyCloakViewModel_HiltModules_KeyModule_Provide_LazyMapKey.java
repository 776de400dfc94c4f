/*
 * Holds an unassigned static field typed as the view model plus its full class name.
 */
package io.jalvolia.core.login.ui.keycloak;

public final class LoginKeyCloakViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginKeyCloakViewModel keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.keycloak.LoginKeyCloakViewModel";
}
