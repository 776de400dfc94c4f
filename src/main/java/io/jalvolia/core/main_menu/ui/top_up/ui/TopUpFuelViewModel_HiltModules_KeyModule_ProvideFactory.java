/*
 * Exposes the KeyModule boolean as a Dagger Factory: get boxes the static provide result, which
 * forwards to KeyModule.provide. create always returns the single stateless instance held in
 * InstanceHolder.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.internal.Factory;

public final class TopUpFuelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpFuelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpFuelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpFuelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpFuelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
