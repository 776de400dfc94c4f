/*
 * Dagger factory for KeyModule's boolean map entry, handed out as one shared instance.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

import dagger.internal.Factory;

public final class BillSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true value from provide() into a Boolean.
    return provide();
  }

  public static BillSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final BillSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
