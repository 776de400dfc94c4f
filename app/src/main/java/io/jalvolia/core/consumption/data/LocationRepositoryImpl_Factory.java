/*
 * Supplies LocationRepositoryImpl to Dagger, which needs eight dependencies: a
 * LocationsDataSource, five DAOs (location, location device, forecast, similar homes, meter), a
 * PreferenceManager and the EliqDB database itself. create captures one Provider per dependency,
 * and get() resolves all eight in constructor order and passes them through newInstance to the
 * constructor. Every get() builds a new repository. Any sharing of DAOs or the database between
 * repositories comes from how the providers are scoped.
 */
package io.jalvolia.core.consumption.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.database.forecast.ForecastDAO;
import io.jalvolia.core.database.location.LocationDAO;
import io.jalvolia.core.database.location.LocationDeviceDAO;
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO;
import io.jalvolia.core.meter.MeterDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<LocationsDataSource> locationsDataSourceProvider;

  private final Provider<LocationDAO> locationDAOProvider;

  private final Provider<LocationDeviceDAO> locationDeviceDAOProvider;

  private final Provider<ForecastDAO> forecastDAOProvider;

  private final Provider<SimilarHomesDAO> similarHomesDAOProvider;

  private final Provider<MeterDao> meterDaoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  // The whole database handle is injected alongside its individual DAOs, so the repository
  // receives both.
  private final Provider<EliqDB> databaseProvider;

  // Private, so instances come only through create, which keeps the provider order in one place.
  private LocationRepositoryImpl_Factory(
      Provider<LocationsDataSource> locationsDataSourceProvider,
      Provider<LocationDAO> locationDAOProvider,
      Provider<LocationDeviceDAO> locationDeviceDAOProvider,
      Provider<ForecastDAO> forecastDAOProvider,
      Provider<SimilarHomesDAO> similarHomesDAOProvider, Provider<MeterDao> meterDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<EliqDB> databaseProvider) {
    this.locationsDataSourceProvider = locationsDataSourceProvider;
    this.locationDAOProvider = locationDAOProvider;
    this.locationDeviceDAOProvider = locationDeviceDAOProvider;
    this.forecastDAOProvider = forecastDAOProvider;
    this.similarHomesDAOProvider = similarHomesDAOProvider;
    this.meterDaoProvider = meterDaoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Each provider's get() is called once per repository, in the same order as the constructor
    // parameters. All eight parameter types differ, so passing them in the wrong order fails to
    // compile instead of silently swapping dependencies.
    return newInstance(locationsDataSourceProvider.get(), locationDAOProvider.get(), locationDeviceDAOProvider.get(), forecastDAOProvider.get(), similarHomesDAOProvider.get(), meterDaoProvider.get(), preferenceManagerProvider.get(), databaseProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<LocationsDataSource> locationsDataSourceProvider,
      Provider<LocationDAO> locationDAOProvider,
      Provider<LocationDeviceDAO> locationDeviceDAOProvider,
      Provider<ForecastDAO> forecastDAOProvider,
      Provider<SimilarHomesDAO> similarHomesDAOProvider, Provider<MeterDao> meterDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<EliqDB> databaseProvider) {
    return new LocationRepositoryImpl_Factory(locationsDataSourceProvider, locationDAOProvider, locationDeviceDAOProvider, forecastDAOProvider, similarHomesDAOProvider, meterDaoProvider, preferenceManagerProvider, databaseProvider);
  }

  // Static, so callers holding the eight resolved dependencies can build the repository without
  // going through providers.
  public static LocationRepositoryImpl newInstance(LocationsDataSource locationsDataSource,
      LocationDAO locationDAO, LocationDeviceDAO locationDeviceDAO, ForecastDAO forecastDAO,
      SimilarHomesDAO similarHomesDAO, MeterDao meterDao, PreferenceManager preferenceManager,
      EliqDB database) {
    return new LocationRepositoryImpl(locationsDataSource, locationDAO, locationDeviceDAO, forecastDAO, similarHomesDAO, meterDao, preferenceManager, database);
  }
}
