/*
 * Supplies the true flag from KeyModule.provide through one shared factory, which create returns
 * and the nested holder builds on first use.
 */
package io.jalvolia.core.main_menu.ui.settings.home_details;

import dagger.internal.Factory;

public final class HomeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result as a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static HomeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
