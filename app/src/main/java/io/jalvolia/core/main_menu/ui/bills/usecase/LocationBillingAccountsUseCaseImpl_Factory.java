/*
 * Builds LocationBillingAccountsUseCaseImpl objects for Dagger from a location use case and a home
 * billing repository. create captures the two providers once, and every get reads them again and
 * feeds the results to newInstance, the one place where the constructor is called. Code that
 * already holds both dependencies can call newInstance directly and skip the providers.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository;

public final class LocationBillingAccountsUseCaseImpl_Factory implements Factory<LocationBillingAccountsUseCaseImpl> {
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<HomeBillingRepository> homeBillingRepositoryProvider;

  private LocationBillingAccountsUseCaseImpl_Factory(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<HomeBillingRepository> homeBillingRepositoryProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.homeBillingRepositoryProvider = homeBillingRepositoryProvider;
  }

  @Override
  public LocationBillingAccountsUseCaseImpl get() {
    // Argument order matters here: the location use case goes first and the repository second,
    // matching the constructor call in newInstance.
    return newInstance(getLocationUseCaseProvider.get(), homeBillingRepositoryProvider.get());
  }

  public static LocationBillingAccountsUseCaseImpl_Factory create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<HomeBillingRepository> homeBillingRepositoryProvider) {
    return new LocationBillingAccountsUseCaseImpl_Factory(getLocationUseCaseProvider, homeBillingRepositoryProvider);
  }

  public static LocationBillingAccountsUseCaseImpl newInstance(GetLocationUseCase getLocationUseCase,
      HomeBillingRepository homeBillingRepository) {
    return new LocationBillingAccountsUseCaseImpl(getLocationUseCase, homeBillingRepository);
  }
}
