/*
 * Assembles FetchAndCacheBalanceUseCase from five dependencies: the EliqApi client,
 * GetBalanceUseCase, the current-billing-account-id use case, the BalanceDao and the
 * LocationRepository. create captures one provider per dependency. get resolves all five in that
 * fixed order and passes them to newInstance, which forwards them by position to the constructor.
 * Apart from the providers themselves, the factory keeps no state between calls.
 */
package io.jalvolia.core.main_menu.ui.top_up.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.database.balance.BalanceDao;
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase;
import io.jalvolia.network.service.EliqApi;

public final class FetchAndCacheBalanceUseCase_Factory implements Factory<FetchAndCacheBalanceUseCase> {
  private final Provider<EliqApi> apiProvider;

  /**
   * GetBalanceUseCase is itself built from EliqApi, so the API appears twice in this use case's
   * dependency graph: directly through apiProvider, and inside GetBalanceUseCase.
   */
  private final Provider<GetBalanceUseCase> getBalanceProvider;

  private final Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider;

  /**
   * ObserveBalanceUseCase_Factory also takes a BalanceDao and a LocationRepository. Whether both
   * use cases receive the same instances depends on the scoping of the providers.
   */
  private final Provider<BalanceDao> daoProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private FetchAndCacheBalanceUseCase_Factory(Provider<EliqApi> apiProvider,
      Provider<GetBalanceUseCase> getBalanceProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider,
      Provider<BalanceDao> daoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.getBalanceProvider = getBalanceProvider;
    this.getBillingAccountIdProvider = getBillingAccountIdProvider;
    this.daoProvider = daoProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public FetchAndCacheBalanceUseCase get() {
    // The five provider calls are evaluated left to right. If any of them throws, no use case is
    // built. Their order must keep matching the newInstance and constructor parameter lists.
    return newInstance(apiProvider.get(), getBalanceProvider.get(), getBillingAccountIdProvider.get(), daoProvider.get(), locationRepositoryProvider.get());
  }

  public static FetchAndCacheBalanceUseCase_Factory create(Provider<EliqApi> apiProvider,
      Provider<GetBalanceUseCase> getBalanceProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getBillingAccountIdProvider,
      Provider<BalanceDao> daoProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new FetchAndCacheBalanceUseCase_Factory(apiProvider, getBalanceProvider, getBillingAccountIdProvider, daoProvider, locationRepositoryProvider);
  }

  public static FetchAndCacheBalanceUseCase newInstance(EliqApi api,
      GetBalanceUseCase getBalance, GetCurrentBillingAccountIdUseCase getBillingAccountId,
      BalanceDao dao, LocationRepository locationRepository) {
    // A direct constructor call with no checks, so whatever the providers returned reaches the use
    // case unchanged.
    return new FetchAndCacheBalanceUseCase(api, getBalance, getBillingAccountId, dao, locationRepository);
  }
}
