/*
 * Exposes KeyModule.provide as a Factory of Boolean; create hands back one shared instance, and
 * get() boxes the true that provide returns.
 */
package io.jalvolia.core.main_menu.ui.pv;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PVViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder, and so INSTANCE, only when create first reads it.
  private static final class InstanceHolder {
    static final PVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
