/*
 * Wraps KeyModule.provide, which returns true, as a Dagger Factory of Boolean. create hands out
 * one stateless instance from InstanceHolder. get boxes the result of provide.
 */
package io.jalvolia.core.user.ui;

import dagger.internal.Factory;

public final class MarketingPrefsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketingPrefsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketingPrefsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * In this holder idiom, INSTANCE is built on the first call to create and shared after that.
   */
  private static final class InstanceHolder {
    static final MarketingPrefsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingPrefsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
