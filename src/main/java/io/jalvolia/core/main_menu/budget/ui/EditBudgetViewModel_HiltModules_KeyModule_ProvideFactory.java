/*
 * Wraps KeyModule's true flag for EditBudgetViewModel as a Dagger Factory of Boolean; create
 * returns one shared instance kept in a holder class, and get boxes the static provide result.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;

public final class EditBudgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditBudgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditBudgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first access to INSTANCE, so creation is lazy and
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    static final EditBudgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBudgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
