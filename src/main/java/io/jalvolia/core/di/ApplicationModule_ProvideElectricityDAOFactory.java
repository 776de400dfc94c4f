/*
 * Yields the ElectricityDAO by passing the EliqDB from its provider to
 * ApplicationModule.provideElectricityDAO. The constructor is private, so instances come through
 * create(), and every get() repeats the database lookup and the module call.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.fuel.ElectricityDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideElectricityDAOFactory implements Factory<ElectricityDAO> {
  private final ApplicationModule module;

  private final Provider<EliqDB> databaseProvider;

  private ApplicationModule_ProvideElectricityDAOFactory(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ElectricityDAO get() {
    return provideElectricityDAO(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideElectricityDAOFactory create(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    return new ApplicationModule_ProvideElectricityDAOFactory(module, databaseProvider);
  }

  // If the module returns null, a NullPointerException is thrown here rather than a null DAO being
  // injected.
  public static ElectricityDAO provideElectricityDAO(ApplicationModule instance, EliqDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideElectricityDAO(database));
  }
}
