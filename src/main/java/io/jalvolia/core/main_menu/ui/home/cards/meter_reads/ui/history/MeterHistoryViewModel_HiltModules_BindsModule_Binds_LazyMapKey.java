/*
 * Carries the lazy class key for the BindsModule entry as a string field, lazyClassKeyName,
 * instead of a class literal.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history;

public final class MeterHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned in the shown code. It exists only so this class refers to MeterHistoryViewModel
   * through a field type.
   */
  static MeterHistoryViewModel keepFieldType;

  /**
   * Lazy mapkey for: {@link io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history.MeterHistoryViewModel}
   */
  public static String lazyClassKeyName = "io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui\u002Ehistory\u002EMeterHistoryViewModel";
}
