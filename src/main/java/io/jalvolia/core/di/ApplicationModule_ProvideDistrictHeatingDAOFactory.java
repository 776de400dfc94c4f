/*
 * Yields the DistrictHeatingDAO by passing the EliqDB from its provider to
 * ApplicationModule.provideDistrictHeatingDAO and null-checking the result. The module and the
 * provider are fixed at create(). get() may be called any number of times, and each call repeats
 * both the provider lookup and the module call.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.fuel.DistrictHeatingDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideDistrictHeatingDAOFactory implements Factory<DistrictHeatingDAO> {
  private final ApplicationModule module;

  private final Provider<EliqDB> databaseProvider;

  private ApplicationModule_ProvideDistrictHeatingDAOFactory(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DistrictHeatingDAO get() {
    return provideDistrictHeatingDAO(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideDistrictHeatingDAOFactory create(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    return new ApplicationModule_ProvideDistrictHeatingDAOFactory(module, databaseProvider);
  }

  // Static form for callers that already hold the database; it still rejects a null DAO with a
  // NullPointerException.
  public static DistrictHeatingDAO provideDistrictHeatingDAO(ApplicationModule instance,
      EliqDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDistrictHeatingDAO(database));
  }
}
