/*
 * Exposes KeyModule's provide method as a Dagger Factory of Boolean. create always returns one
 * shared instance held in InstanceHolder, and get boxes the true that KeyModule.provide returns.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutageViewModel_HiltModules.KeyModule.provide();
  }

  // Using a holder class defers creating the single instance until create first touches it.
  private static final class InstanceHolder {
    static final OutageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
