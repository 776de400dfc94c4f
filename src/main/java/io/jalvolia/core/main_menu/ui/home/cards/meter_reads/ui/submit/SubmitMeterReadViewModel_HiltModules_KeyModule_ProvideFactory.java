/*
 * Exposes KeyModule.provide() as a Factory of Boolean, and get() boxes its true result into a
 * Boolean.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit;

import dagger.internal.Factory;

public final class SubmitMeterReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitMeterReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitMeterReadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class. JVM class
   * initialization then makes it a single shared, stateless instance.
   */
  private static final class InstanceHolder {
    static final SubmitMeterReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitMeterReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
