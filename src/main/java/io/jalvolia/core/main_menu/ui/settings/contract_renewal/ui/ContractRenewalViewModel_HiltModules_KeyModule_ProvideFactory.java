/*
 * Exposes KeyModule's constant true as a Dagger Boolean factory; create always returns one shared
 * instance held in a nested class, which the JVM initializes only on first access.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui;

import dagger.internal.Factory;

public final class ContractRenewalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static ContractRenewalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractRenewalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractRenewalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractRenewalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
