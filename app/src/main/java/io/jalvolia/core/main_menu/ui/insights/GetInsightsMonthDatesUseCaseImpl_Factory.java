/*
 * Builds GetInsightsMonthDatesUseCaseImpl instances, with the same shape as the day and year
 * factories. A GetInsightsTabConfigUseCase provider is stored once by create, and each get
 * resolves that provider and hands the result to newInstance, which does the construction.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;

public final class GetInsightsMonthDatesUseCaseImpl_Factory implements Factory<GetInsightsMonthDatesUseCaseImpl> {
  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private GetInsightsMonthDatesUseCaseImpl_Factory(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
  }

  @Override
  public GetInsightsMonthDatesUseCaseImpl get() {
    // Each call resolves the provider again, so whether the tab config use case is shared depends
    // on that provider. The month use case itself is always new.
    return newInstance(getInsightsTabConfigUseCaseProvider.get());
  }

  public static GetInsightsMonthDatesUseCaseImpl_Factory create(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    return new GetInsightsMonthDatesUseCaseImpl_Factory(getInsightsTabConfigUseCaseProvider);
  }

  public static GetInsightsMonthDatesUseCaseImpl newInstance(
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase) {
    return new GetInsightsMonthDatesUseCaseImpl(getInsightsTabConfigUseCase);
  }
}
