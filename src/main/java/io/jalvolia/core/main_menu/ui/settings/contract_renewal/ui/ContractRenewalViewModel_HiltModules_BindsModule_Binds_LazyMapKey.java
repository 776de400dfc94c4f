package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui;

/**
 * A class to create a String key for the LazyClassKey map multibinding.
 */
public final class ContractRenewalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string below must match this view model's fully qualified name. Renaming or moving the
   * class breaks the key.
   */
  static ContractRenewalViewModel keepFieldType;

  /**
   * Fully qualified class name to use as a key for ContractRenewalViewModel.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui.ContractRenewalViewModel";
}
