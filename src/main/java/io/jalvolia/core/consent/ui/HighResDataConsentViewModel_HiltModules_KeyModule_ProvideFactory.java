/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. The factory holds no state, so create
 * always returns one shared instance, and get() simply calls provide again, yielding true.
 */
package io.jalvolia.core.consent.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HighResDataConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HighResDataConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HighResDataConsentViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the shared instance is built once, on the first create() call, and class
  // initialization makes that construction thread-safe.
  private static final class InstanceHolder {
    static final HighResDataConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HighResDataConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
