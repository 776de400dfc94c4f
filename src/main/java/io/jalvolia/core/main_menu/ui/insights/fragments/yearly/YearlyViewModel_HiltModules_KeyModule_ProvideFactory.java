/*
 * Dagger Factory that returns the Boolean entry of KeyModule for YearlyViewModel by delegating to
 * KeyModule.provide, so every call yields true.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly;

import dagger.internal.Factory;

public final class YearlyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same stateless instance.
   */
  public static YearlyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YearlyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class loading creates INSTANCE only when create first touches this holder, with no locking
   * code.
   */
  private static final class InstanceHolder {
    static final YearlyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YearlyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
