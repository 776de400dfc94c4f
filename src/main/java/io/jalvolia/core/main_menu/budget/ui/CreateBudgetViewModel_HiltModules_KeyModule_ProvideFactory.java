/*
 * Wraps KeyModule's true flag for CreateBudgetViewModel as a Dagger Factory of Boolean; create
 * always returns the single instance from the holder, and get boxes the static provide result.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;

public final class CreateBudgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateBudgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateBudgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first use of INSTANCE; the JVM runs this initialisation once and thread-safely,
   * giving a single shared factory.
   */
  private static final class InstanceHolder {
    static final CreateBudgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateBudgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
