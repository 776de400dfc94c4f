/*
 * Supplies the KeyModule's boolean as a boxed Boolean through one shared factory instance.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;

public final class InsightsFragment_PeriodTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsightsFragment_PeriodTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsightsFragment_PeriodTabsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so create builds the single
   * instance lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final InsightsFragment_PeriodTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsightsFragment_PeriodTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
