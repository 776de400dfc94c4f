/*
 * Provides the KeyModule's Boolean map value through a single shared factory. get() and provide()
 * both delegate to KeyModule.provide(), so they always yield true.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history;

import dagger.internal.Factory;

public final class MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance serves all callers. InstanceHolder is
    // initialised on the first create() call, and JVM class initialisation makes that step
    // thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
