/*
 * Stores the check-ticket Model's binary class name, with $ for the nesting, as its BindsModule
 * map key.
 */
package io.jalvolia.core.top_up;

public final class TopUpCheckTicketFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopUpCheckTicketFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.top_up.TopUpCheckTicketFragment$Model";
}
