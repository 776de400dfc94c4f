/*
 * Dagger factory for the true value that KeyModule contributes for MyHomeViewModel. It holds no
 * state, so create always returns the same shared instance.
 */
package io.jalvolia.core.main_menu.ui.settings.my_homes;

import dagger.internal.Factory;

public final class MyHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the instance the first time create runs. Class initialization happens
   * once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    static final MyHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
