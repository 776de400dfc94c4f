/*
 * Exposes the key module's boolean binding as a Dagger factory. get and provide both return
 * KeyModule.provide, and one shared instance serves all callers.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.Factory;

public final class HomeCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeCardsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
