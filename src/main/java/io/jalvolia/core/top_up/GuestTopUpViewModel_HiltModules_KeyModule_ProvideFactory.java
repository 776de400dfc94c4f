/*
 * Exposes KeyModule.provide as a Factory<Boolean> with no dependencies. create returns one shared
 * instance from InstanceHolder, which the JVM initializes once, on first use.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class GuestTopUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into Boolean for the Factory interface.
    return provide();
  }

  public static GuestTopUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestTopUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GuestTopUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestTopUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
