/*
 * Supplies KeyModule's boolean map entry: get() and provide() both return KeyModule.provide(),
 * which is always true, and create() hands out one shared instance.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui;

import dagger.internal.Factory;

public final class TariffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TariffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TariffViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final TariffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TariffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
