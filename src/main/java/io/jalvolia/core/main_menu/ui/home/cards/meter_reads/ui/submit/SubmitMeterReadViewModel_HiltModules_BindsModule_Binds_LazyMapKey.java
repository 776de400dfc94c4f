package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit;

/**
 * Holds the class name used as the key of the view model binding in a lazy class-key map.
 */
public final class SubmitMeterReadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmitMeterReadViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Moving or renaming that class requires
   * changing this string.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadViewModel";
}
