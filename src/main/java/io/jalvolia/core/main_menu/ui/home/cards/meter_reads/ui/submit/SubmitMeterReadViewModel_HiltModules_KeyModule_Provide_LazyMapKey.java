package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit;

/**
 * Holds the class name used as the key of the view model key binding in a lazy class-key map.
 */
public final class SubmitMeterReadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubmitMeterReadViewModel keepFieldType;

  /**
   * Same string as the binds-module key. Both must name the view model class exactly.
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadViewModel";
}
