/*
 * Wraps KeyModule's true flag for BudgetViewModel as a Dagger Factory of Boolean; create hands out
 * one shared instance, and get boxes the value returned by the static provide.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;

public final class BudgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BudgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BudgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, which the JVM does once and
   * thread-safely, so no locking is needed.
   */
  private static final class InstanceHolder {
    static final BudgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BudgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
