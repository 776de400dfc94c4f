/*
 * Supplies GetInsightsYearDatesUseCaseImpl to the dependency graph. create wraps a
 * GetInsightsTabConfigUseCase provider, get resolves it on demand, and newInstance performs the
 * constructor call that both paths share.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;

public final class GetInsightsYearDatesUseCaseImpl_Factory implements Factory<GetInsightsYearDatesUseCaseImpl> {
  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private GetInsightsYearDatesUseCaseImpl_Factory(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
  }

  @Override
  public GetInsightsYearDatesUseCaseImpl get() {
    // Resolution is lazy: the config use case is fetched from its provider only when a year use
    // case is requested, not when the factory is created.
    return newInstance(getInsightsTabConfigUseCaseProvider.get());
  }

  public static GetInsightsYearDatesUseCaseImpl_Factory create(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    return new GetInsightsYearDatesUseCaseImpl_Factory(getInsightsTabConfigUseCaseProvider);
  }

  public static GetInsightsYearDatesUseCaseImpl newInstance(
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase) {
    return new GetInsightsYearDatesUseCaseImpl(getInsightsTabConfigUseCase);
  }
}
