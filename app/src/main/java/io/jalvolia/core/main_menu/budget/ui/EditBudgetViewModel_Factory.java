/*
 * Acts as a Dagger Factory for EditBudgetViewModel: it keeps Providers for a DeleteBudgetUseCase
 * and an UpdateBudgetUseCase and, on each request, passes one freshly resolved instance of each to
 * the view model's constructor.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.budget.data.DeleteBudgetUseCase;
import io.jalvolia.core.main_menu.budget.data.UpdateBudgetUseCase;

public final class EditBudgetViewModel_Factory implements Factory<EditBudgetViewModel> {
  private final Provider<DeleteBudgetUseCase> deleteBudgetProvider;

  private final Provider<UpdateBudgetUseCase> updateBudgetProvider;

  private EditBudgetViewModel_Factory(Provider<DeleteBudgetUseCase> deleteBudgetProvider,
      Provider<UpdateBudgetUseCase> updateBudgetProvider) {
    this.deleteBudgetProvider = deleteBudgetProvider;
    this.updateBudgetProvider = updateBudgetProvider;
  }

  @Override
  public EditBudgetViewModel get() {
    // Resolves delete before update and returns a new view model every time, so any sharing
    // between view models comes only from the providers.
    return newInstance(deleteBudgetProvider.get(), updateBudgetProvider.get());
  }

  public static EditBudgetViewModel_Factory create(
      Provider<DeleteBudgetUseCase> deleteBudgetProvider,
      Provider<UpdateBudgetUseCase> updateBudgetProvider) {
    return new EditBudgetViewModel_Factory(deleteBudgetProvider, updateBudgetProvider);
  }

  /**
   * Builds the view model from use cases the caller already holds, skipping the providers; the
   * order follows the constructor's.
   */
  public static EditBudgetViewModel newInstance(DeleteBudgetUseCase deleteBudget,
      UpdateBudgetUseCase updateBudget) {
    return new EditBudgetViewModel(deleteBudget, updateBudget);
  }
}
