/*
 * Builds a BudgetViewModel by joining a GetConsumptionUseCase drawn from a Provider with three
 * values the caller supplies at build time: a FuelType, a selected level string and a Status.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase;
import io.jalvolia.eliqmodels.budget.Status;
import io.jalvolia.eliqmodels.fuel.FuelType;

public final class BudgetViewModel_Factory {
  private final Provider<GetConsumptionUseCase> getConsumptionUseCaseProvider;

  private BudgetViewModel_Factory(Provider<GetConsumptionUseCase> getConsumptionUseCaseProvider) {
    this.getConsumptionUseCaseProvider = getConsumptionUseCaseProvider;
  }

  /**
   * Asks the provider for a use case on every call, so whether view models share one depends on
   * that provider's binding; the three caller arguments pass through unchanged.
   */
  public BudgetViewModel get(FuelType fuelType, String btnLevelSelected, Status status) {
    return newInstance(getConsumptionUseCaseProvider.get(), fuelType, btnLevelSelected, status);
  }

  public static BudgetViewModel_Factory create(
      Provider<GetConsumptionUseCase> getConsumptionUseCaseProvider) {
    return new BudgetViewModel_Factory(getConsumptionUseCaseProvider);
  }

  public static BudgetViewModel newInstance(GetConsumptionUseCase getConsumptionUseCase,
      FuelType fuelType, String btnLevelSelected, Status status) {
    return new BudgetViewModel(getConsumptionUseCase, fuelType, btnLevelSelected, status);
  }
}
