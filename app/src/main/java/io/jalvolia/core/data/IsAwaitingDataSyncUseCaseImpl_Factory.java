/*
 * Supplies IsAwaitingDataSyncUseCaseImpl objects to Dagger. create wraps a GetLocationUseCase
 * provider once. Each later get() pulls a dependency from that provider and hands it to
 * newInstance, which calls the constructor directly.
 */
package io.jalvolia.core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class IsAwaitingDataSyncUseCaseImpl_Factory implements Factory<IsAwaitingDataSyncUseCaseImpl> {
  private final Provider<GetLocationUseCase> locationUseCaseProvider;

  private IsAwaitingDataSyncUseCaseImpl_Factory(
      Provider<GetLocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public IsAwaitingDataSyncUseCaseImpl get() {
    // The provider is asked again on every call, so whether instances share one GetLocationUseCase
    // depends on how that provider is scoped, not on this factory.
    return newInstance(locationUseCaseProvider.get());
  }

  public static IsAwaitingDataSyncUseCaseImpl_Factory create(
      Provider<GetLocationUseCase> locationUseCaseProvider) {
    return new IsAwaitingDataSyncUseCaseImpl_Factory(locationUseCaseProvider);
  }

  public static IsAwaitingDataSyncUseCaseImpl newInstance(GetLocationUseCase locationUseCase) {
    return new IsAwaitingDataSyncUseCaseImpl(locationUseCase);
  }
}
