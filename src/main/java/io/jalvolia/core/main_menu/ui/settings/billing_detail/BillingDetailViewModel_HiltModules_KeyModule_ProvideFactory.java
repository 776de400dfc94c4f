/*
 * Supplies the constant true entry for the key map; get and provide both defer to
 * KeyModule.provide.
 */
package io.jalvolia.core.main_menu.ui.settings.billing_detail;

import dagger.internal.Factory;

public final class BillingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the factory is built once
   * and on demand.
   */
  private static final class InstanceHolder {
    static final BillingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
