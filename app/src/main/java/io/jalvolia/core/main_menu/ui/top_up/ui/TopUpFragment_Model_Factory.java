/*
 * Builds TopUpFragment.Model instances for Dagger: create stores a GetLocationUseCase provider,
 * and each get call draws a value from it and passes it to newInstance, which calls the Model
 * constructor directly.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class TopUpFragment_Model_Factory implements Factory<TopUpFragment.Model> {
  private final Provider<GetLocationUseCase> locationUseCaseProvider;

  private TopUpFragment_Model_Factory(Provider<GetLocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public TopUpFragment.Model get() {
    // The provider is read on every call, so whether two models share one GetLocationUseCase
    // depends only on the provider passed to create.
    return newInstance(locationUseCaseProvider.get());
  }

  public static TopUpFragment_Model_Factory create(
      Provider<GetLocationUseCase> locationUseCaseProvider) {
    return new TopUpFragment_Model_Factory(locationUseCaseProvider);
  }

  public static TopUpFragment.Model newInstance(GetLocationUseCase locationUseCase) {
    return new TopUpFragment.Model(locationUseCase);
  }
}
