/*
 * Builds RefreshDataUseCaseImpl objects for dependency injection from providers of the location
 * repository, the home profile repository and the EliqDB database. create keeps the three
 * providers. get resolves them and forwards the results to newInstance, which invokes the
 * constructor.
 */
package io.jalvolia.core.login.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;

public final class RefreshDataUseCaseImpl_Factory implements Factory<RefreshDataUseCaseImpl> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<EliqDB> eliqDBProvider;

  private RefreshDataUseCaseImpl_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<EliqDB> eliqDBProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.eliqDBProvider = eliqDBProvider;
  }

  @Override
  public RefreshDataUseCaseImpl get() {
    // Resolves the providers on every call in the order location, home profile, database, matching
    // the constructor's parameter order. A new use case is returned each time.
    return newInstance(locationRepositoryProvider.get(), homeProfileRepositoryProvider.get(), eliqDBProvider.get());
  }

  public static RefreshDataUseCaseImpl_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<EliqDB> eliqDBProvider) {
    return new RefreshDataUseCaseImpl_Factory(locationRepositoryProvider, homeProfileRepositoryProvider, eliqDBProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the objects can build
   * the use case directly.
   */
  public static RefreshDataUseCaseImpl newInstance(LocationRepository locationRepository,
      HomeProfileRepository homeProfileRepository, EliqDB eliqDB) {
    return new RefreshDataUseCaseImpl(locationRepository, homeProfileRepository, eliqDB);
  }
}
