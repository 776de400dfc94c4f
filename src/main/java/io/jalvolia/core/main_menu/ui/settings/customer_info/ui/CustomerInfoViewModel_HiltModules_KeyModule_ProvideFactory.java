/*
 * Wraps KeyModule's provide method, which always yields true, as a Dagger Boolean factory.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui;

import dagger.internal.Factory;

public final class CustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The single instance lives in a holder class, so it is created lazily and without locking on
    // the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
