/*
 * Obtains the BalanceDao by passing the EliqDB database from its provider to
 * ApplicationModule.provideBalanceDao. Because the DAO depends on the database, each request for a
 * DAO through get() first asks the database provider.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.balance.BalanceDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideBalanceDaoFactory implements Factory<BalanceDao> {
  private final ApplicationModule module;

  // Supplies the database; it is queried on every get() rather than once at construction.
  private final Provider<EliqDB> databaseProvider;

  private ApplicationModule_ProvideBalanceDaoFactory(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BalanceDao get() {
    return provideBalanceDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideBalanceDaoFactory create(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    return new ApplicationModule_ProvideBalanceDaoFactory(module, databaseProvider);
  }

  // Rejects a null DAO from the module with a NullPointerException.
  public static BalanceDao provideBalanceDao(ApplicationModule instance, EliqDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBalanceDao(database));
  }
}
