package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui;

/**
 * Keeps the ViewModel class and its fully qualified name available as the lazy map key.
 */
public final class ClaimRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ClaimRequestViewModel's fully qualified name, so moving or renaming the class
   * requires updating it.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui.ClaimRequestViewModel";

  static ClaimRequestViewModel keepFieldType;
}
