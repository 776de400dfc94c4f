/*
 * Builds ViewBudgetFragment.Model from a GetBudgetScreenStateUseCase and a SavedStateHandle,
 * taking each from its Provider only at the moment get() runs rather than when the factory is
 * created.
 */
package io.jalvolia.core.main_menu.budget.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.budget.data.GetBudgetScreenStateUseCase;

public final class ViewBudgetFragment_Model_Factory implements Factory<ViewBudgetFragment.Model> {
  private final Provider<GetBudgetScreenStateUseCase> getBudgetScreenStateProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private ViewBudgetFragment_Model_Factory(
      Provider<GetBudgetScreenStateUseCase> getBudgetScreenStateProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.getBudgetScreenStateProvider = getBudgetScreenStateProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public ViewBudgetFragment.Model get() {
    // Asks both providers on every call, use case first and then handle, so each get() yields a
    // new Model; whether the two arguments are fresh or shared is up to the providers.
    return newInstance(getBudgetScreenStateProvider.get(), handleProvider.get());
  }

  public static ViewBudgetFragment_Model_Factory create(
      Provider<GetBudgetScreenStateUseCase> getBudgetScreenStateProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new ViewBudgetFragment_Model_Factory(getBudgetScreenStateProvider, handleProvider);
  }

  /**
   * Builds the Model from values already in hand; get() delegates here so construction happens in
   * one place.
   */
  public static ViewBudgetFragment.Model newInstance(
      GetBudgetScreenStateUseCase getBudgetScreenState, SavedStateHandle handle) {
    return new ViewBudgetFragment.Model(getBudgetScreenState, handle);
  }
}
