package io.jalvolia.core.main_menu.ui.settings.customer_info.ui;

/**
 * A class to create a String key for the LazyClassKey map multibinding.
 */
public final class CustomerInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string below must equal the view model's fully qualified name. Moving or renaming the
   * class breaks the key.
   */
  static CustomerInfoViewModel keepFieldType;

  /**
   * Fully qualified class name to use as a key for CustomerInfoViewModel.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.settings.customer_info.ui.CustomerInfoViewModel";
}
