/*
 * Supplies the Boolean map entry for TopUpSummaryViewModel. It delegates to that view model's
 * KeyModule.provide and is reached through one shared factory instance.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one instance that the JVM creates when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
