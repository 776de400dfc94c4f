/*
 * Supplies KeyModule's boolean, always true, boxed as a Boolean through one shared factory
 * instance.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;

public final class ViewBudgetFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewBudgetFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewBudgetFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewBudgetFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewBudgetFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
