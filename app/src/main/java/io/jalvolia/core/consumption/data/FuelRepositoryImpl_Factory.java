/*
 * Supplies FuelRepositoryImpl to Dagger from four providers: a LocationsDataSource plus
 * electricity, gas and district-heating DAOs. create stores them, and each get() pulls one value
 * from every provider and passes them to newInstance, which forwards them unchanged to the
 * constructor. Each get() yields a new repository, though the providers may hand back shared
 * dependencies.
 */
package io.jalvolia.core.consumption.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.fuel.DistrictHeatingDAO;
import io.jalvolia.core.database.fuel.ElectricityDAO;
import io.jalvolia.core.database.fuel.GasDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FuelRepositoryImpl_Factory implements Factory<FuelRepositoryImpl> {
  private final Provider<LocationsDataSource> dataSourceProvider;

  private final Provider<ElectricityDAO> electricityDAOProvider;

  private final Provider<GasDAO> gasDAOProvider;

  private final Provider<DistrictHeatingDAO> districtHeatingDAOProvider;

  private FuelRepositoryImpl_Factory(Provider<LocationsDataSource> dataSourceProvider,
      Provider<ElectricityDAO> electricityDAOProvider, Provider<GasDAO> gasDAOProvider,
      Provider<DistrictHeatingDAO> districtHeatingDAOProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.electricityDAOProvider = electricityDAOProvider;
    this.gasDAOProvider = gasDAOProvider;
    this.districtHeatingDAOProvider = districtHeatingDAOProvider;
  }

  @Override
  public FuelRepositoryImpl get() {
    // Argument order must match the FuelRepositoryImpl constructor: data source first, then the
    // electricity, gas and district-heating DAOs.
    return newInstance(dataSourceProvider.get(), electricityDAOProvider.get(), gasDAOProvider.get(), districtHeatingDAOProvider.get());
  }

  public static FuelRepositoryImpl_Factory create(
      Provider<LocationsDataSource> dataSourceProvider,
      Provider<ElectricityDAO> electricityDAOProvider, Provider<GasDAO> gasDAOProvider,
      Provider<DistrictHeatingDAO> districtHeatingDAOProvider) {
    return new FuelRepositoryImpl_Factory(dataSourceProvider, electricityDAOProvider, gasDAOProvider, districtHeatingDAOProvider);
  }

  // Static entry point for building the repository directly from dependencies that are already
  // resolved.
  public static FuelRepositoryImpl newInstance(LocationsDataSource dataSource,
      ElectricityDAO electricityDAO, GasDAO gasDAO, DistrictHeatingDAO districtHeatingDAO) {
    return new FuelRepositoryImpl(dataSource, electricityDAO, gasDAO, districtHeatingDAO);
  }
}
