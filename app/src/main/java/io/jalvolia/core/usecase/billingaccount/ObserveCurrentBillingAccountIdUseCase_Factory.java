/*
 * Builds ObserveCurrentBillingAccountIdUseCase from a LocationRepository and a
 * GetCurrentBillingAccountIdUseCase, each drawn from its own provider. create only stores the
 * providers, and all resolution happens in get. Because the second dependency is a use case of its
 * own, a get here also resolves that use case before this one is constructed.
 */
package io.jalvolia.core.usecase.billingaccount;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;

public final class ObserveCurrentBillingAccountIdUseCase_Factory implements Factory<ObserveCurrentBillingAccountIdUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * This provider supplies the other billing account use case. get calls it after the location
   * repository provider.
   */
  private final Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider;

  private ObserveCurrentBillingAccountIdUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getBillingAccountIdProvider = getBillingAccountIdProvider;
  }

  @Override
  public ObserveCurrentBillingAccountIdUseCase get() {
    // Builds a fresh instance per call. Both dependencies are resolved before the constructor
    // runs, so a failure in either provider prevents construction.
    return newInstance(locationRepositoryProvider.get(), getBillingAccountIdProvider.get());
  }

  public static ObserveCurrentBillingAccountIdUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider) {
    return new ObserveCurrentBillingAccountIdUseCase_Factory(locationRepositoryProvider, getBillingAccountIdProvider);
  }

  public static ObserveCurrentBillingAccountIdUseCase newInstance(
      LocationRepository locationRepository, GetCurrentBillingAccountIdUseCase getBillingAccountId) {
    return new ObserveCurrentBillingAccountIdUseCase(locationRepository, getBillingAccountId);
  }
}
