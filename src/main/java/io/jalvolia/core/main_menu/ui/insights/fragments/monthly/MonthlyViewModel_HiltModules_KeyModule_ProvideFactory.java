/*
 * Exposes KeyModule.provide as a Dagger factory. It has no dependencies, so create always returns
 * one shared instance, held in a holder class.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

import dagger.internal.Factory;

public final class MonthlyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthlyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthlyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises this holder only when create first reads INSTANCE, so the single factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    static final MonthlyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
