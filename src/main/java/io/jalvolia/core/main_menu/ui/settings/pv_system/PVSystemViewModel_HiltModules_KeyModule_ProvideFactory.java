/*
 * Supplies KeyModule's boolean map entry: get() and provide() both return KeyModule.provide(),
 * which is always true, and create() hands out one shared instance.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system;

import dagger.internal.Factory;

public final class PVSystemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PVSystemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PVSystemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final PVSystemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PVSystemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
