/*
 * Creates GetInsightsDayDatesUseCaseImpl objects for the dependency graph from one provider of
 * GetInsightsTabConfigUseCase. The graph obtains the factory through create and calls get each
 * time it needs the use case. newInstance does the actual construction and can be called directly
 * when the config use case is already at hand.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;

public final class GetInsightsDayDatesUseCaseImpl_Factory implements Factory<GetInsightsDayDatesUseCaseImpl> {
  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private GetInsightsDayDatesUseCaseImpl_Factory(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
  }

  @Override
  public GetInsightsDayDatesUseCaseImpl get() {
    // The provider is asked on every call and a new object is built each time, so two calls return
    // two distinct use cases.
    return newInstance(getInsightsTabConfigUseCaseProvider.get());
  }

  public static GetInsightsDayDatesUseCaseImpl_Factory create(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    return new GetInsightsDayDatesUseCaseImpl_Factory(getInsightsTabConfigUseCaseProvider);
  }

  public static GetInsightsDayDatesUseCaseImpl newInstance(
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase) {
    return new GetInsightsDayDatesUseCaseImpl(getInsightsTabConfigUseCase);
  }
}
