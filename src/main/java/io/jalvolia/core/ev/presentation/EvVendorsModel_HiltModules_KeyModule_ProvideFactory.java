/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of Boolean through one shared instance.
 * get() boxes the boolean that provide forwards from KeyModule.
 */
package io.jalvolia.core.ev.presentation;

import dagger.internal.Factory;

public final class EvVendorsModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EvVendorsModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EvVendorsModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on the first create() call, and JVM class initialization guarantees
   * that happens exactly once across threads.
   */
  private static final class InstanceHolder {
    static final EvVendorsModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvVendorsModel_HiltModules_KeyModule_ProvideFactory();
  }
}
