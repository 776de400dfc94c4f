/*
 * Yields the BillingAccountsDAO from the EliqDB database through
 * ApplicationModule.provideBillingAccountsDAO. create() records the module and the database
 * provider, then each get() takes the database, calls the module method and null-checks the
 * result.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.accounts.BillingAccountsDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideBillingAccountsDAOFactory implements Factory<BillingAccountsDAO> {
  private final ApplicationModule module;

  private final Provider<EliqDB> databaseProvider;

  // Private, so instances can only come from create().
  private ApplicationModule_ProvideBillingAccountsDAOFactory(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BillingAccountsDAO get() {
    return provideBillingAccountsDAO(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideBillingAccountsDAOFactory create(
      ApplicationModule module, Provider<EliqDB> databaseProvider) {
    return new ApplicationModule_ProvideBillingAccountsDAOFactory(module, databaseProvider);
  }

  // A null DAO from the module raises a NullPointerException here instead of being injected.
  public static BillingAccountsDAO provideBillingAccountsDAO(ApplicationModule instance,
      EliqDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingAccountsDAO(database));
  }
}
