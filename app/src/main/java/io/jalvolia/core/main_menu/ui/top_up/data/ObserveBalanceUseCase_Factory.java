/*
 * Builds ObserveBalanceUseCase from a LocationRepository, a Translation, the BalanceDao and
 * FetchAndCacheBalanceUseCase. create keeps the four providers; get resolves them in that order
 * and passes them to newInstance for the constructor call. With the other factories shown, this
 * forms a chain: BalanceViewModel takes ObserveBalanceUseCase, which takes
 * FetchAndCacheBalanceUseCase, which takes GetBalanceUseCase and EliqApi.
 */
package io.jalvolia.core.main_menu.ui.top_up.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.database.balance.BalanceDao;
import io.jalvolia.eliqmodels.translation.Translation;

public final class ObserveBalanceUseCase_Factory implements Factory<ObserveBalanceUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<BalanceDao> daoProvider;

  /**
   * Keeping this as a provider defers construction of the fetch use case until get runs.
   */
  private final Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider;

  private ObserveBalanceUseCase_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<Translation> translationProvider, Provider<BalanceDao> daoProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.translationProvider = translationProvider;
    this.daoProvider = daoProvider;
    this.fetchAndCacheBalanceProvider = fetchAndCacheBalanceProvider;
  }

  @Override
  public ObserveBalanceUseCase get() {
    // If fetchAndCacheBalanceProvider is a FetchAndCacheBalanceUseCase_Factory, this call also
    // resolves that factory's five providers. One get can therefore build a whole subtree of
    // objects.
    return newInstance(locationRepositoryProvider.get(), translationProvider.get(), daoProvider.get(), fetchAndCacheBalanceProvider.get());
  }

  public static ObserveBalanceUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Translation> translationProvider, Provider<BalanceDao> daoProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider) {
    return new ObserveBalanceUseCase_Factory(locationRepositoryProvider, translationProvider, daoProvider, fetchAndCacheBalanceProvider);
  }

  public static ObserveBalanceUseCase newInstance(LocationRepository locationRepository,
      Translation translation, BalanceDao dao,
      FetchAndCacheBalanceUseCase fetchAndCacheBalance) {
    // Arguments pass through in declaration order without any checks.
    return new ObserveBalanceUseCase(locationRepository, translation, dao, fetchAndCacheBalance);
  }
}
