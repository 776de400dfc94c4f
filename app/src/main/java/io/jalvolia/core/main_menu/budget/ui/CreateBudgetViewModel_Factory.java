/*
 * Acts as a Dagger Factory for CreateBudgetViewModel: it keeps Providers for a
 * FetchBudgetWithCacheUseCase and an UpdateBudgetUseCase, and on request pulls one of each and
 * passes them to the view model's constructor.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase;
import io.jalvolia.core.main_menu.budget.data.UpdateBudgetUseCase;

public final class CreateBudgetViewModel_Factory implements Factory<CreateBudgetViewModel> {
  private final Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider;

  private final Provider<UpdateBudgetUseCase> updateBudgetProvider;

  private CreateBudgetViewModel_Factory(Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider,
      Provider<UpdateBudgetUseCase> updateBudgetProvider) {
    this.fetchBudgetProvider = fetchBudgetProvider;
    this.updateBudgetProvider = updateBudgetProvider;
  }

  /**
   * Resolves the fetch use case, then the update one, and builds a new view model on every call;
   * nothing is cached here.
   */
  @Override
  public CreateBudgetViewModel get() {
    return newInstance(fetchBudgetProvider.get(), updateBudgetProvider.get());
  }

  public static CreateBudgetViewModel_Factory create(
      Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider,
      Provider<UpdateBudgetUseCase> updateBudgetProvider) {
    return new CreateBudgetViewModel_Factory(fetchBudgetProvider, updateBudgetProvider);
  }

  /**
   * Static path that bypasses the providers, for code that already holds both use cases; the
   * argument order matches the constructor's.
   */
  public static CreateBudgetViewModel newInstance(FetchBudgetWithCacheUseCase fetchBudget,
      UpdateBudgetUseCase updateBudget) {
    return new CreateBudgetViewModel(fetchBudget, updateBudget);
  }
}
