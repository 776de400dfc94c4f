/*
 * Supplies the Boolean map entry for TopUpBarcodeViewModel. It delegates to that view model's
 * KeyModule.provide and is reached through one shared factory instance.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates that single instance on first use, and the JVM's class
    // initialization makes sure this happens only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpBarcodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
