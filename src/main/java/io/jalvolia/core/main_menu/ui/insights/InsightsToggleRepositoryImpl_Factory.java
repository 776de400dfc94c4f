/*
 * Makes InsightsToggleRepositoryImpl available from one GetInsightsTabConfigUseCase provider.
 * create captures the provider once, get resolves it on each request, and newInstance runs the
 * constructor that both routes share.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;

public final class InsightsToggleRepositoryImpl_Factory implements Factory<InsightsToggleRepositoryImpl> {
  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private InsightsToggleRepositoryImpl_Factory(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
  }

  @Override
  public InsightsToggleRepositoryImpl get() {
    // A fresh repository comes back on every call; any sharing has to come from the scope applied
    // to this factory's caller.
    return newInstance(getInsightsTabConfigUseCaseProvider.get());
  }

  public static InsightsToggleRepositoryImpl_Factory create(
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider) {
    return new InsightsToggleRepositoryImpl_Factory(getInsightsTabConfigUseCaseProvider);
  }

  public static InsightsToggleRepositoryImpl newInstance(
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase) {
    return new InsightsToggleRepositoryImpl(getInsightsTabConfigUseCase);
  }
}
