/*
 * Builds InsightsFilterStatesImpl, the one factory here with two inputs: a tab config use case and
 * a location use case. create stores both providers, get resolves them, and newInstance passes
 * them to the constructor in that same order.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class InsightsFilterStatesImpl_Factory implements Factory<InsightsFilterStatesImpl> {
  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private final Provider<GetLocationUseCase> locationUseCaseProvider;

  private InsightsFilterStatesImpl_Factory(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> locationUseCaseProvider) {
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public InsightsFilterStatesImpl get() {
    // Java evaluates arguments left to right, so the tab config provider is resolved before the
    // location provider. Any failure in the first stops the second from being resolved.
    return newInstance(getInsightsTabConfigUseCaseProvider.get(), locationUseCaseProvider.get());
  }

  public static InsightsFilterStatesImpl_Factory create(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> locationUseCaseProvider) {
    return new InsightsFilterStatesImpl_Factory(getInsightsTabConfigUseCaseProvider, locationUseCaseProvider);
  }

  /**
   * The parameters have different types, so swapping them at a call site does not compile.
   */
  public static InsightsFilterStatesImpl newInstance(
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase, GetLocationUseCase locationUseCase) {
    return new InsightsFilterStatesImpl(getInsightsTabConfigUseCase, locationUseCase);
  }
}
