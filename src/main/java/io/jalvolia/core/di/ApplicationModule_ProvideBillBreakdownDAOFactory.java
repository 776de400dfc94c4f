/*
 * Yields the BillBreakdownDAO by asking the EliqDB provider for the database and passing it to
 * ApplicationModule.provideBillBreakdownDAO. Construction only stores the module and the provider,
 * so no database work happens until get() is called.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.bill_breakdown.BillBreakdownDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBillBreakdownDAOFactory implements Factory<BillBreakdownDAO> {
  private final ApplicationModule module;

  private final Provider<EliqDB> databaseProvider;

  private ApplicationModule_ProvideBillBreakdownDAOFactory(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BillBreakdownDAO get() {
    return provideBillBreakdownDAO(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideBillBreakdownDAOFactory create(ApplicationModule module,
      Provider<EliqDB> databaseProvider) {
    return new ApplicationModule_ProvideBillBreakdownDAOFactory(module, databaseProvider);
  }

  // Static form that takes an already-built database; it throws a NullPointerException if the
  // module returns a null DAO.
  public static BillBreakdownDAO provideBillBreakdownDAO(ApplicationModule instance,
      EliqDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillBreakdownDAO(database));
  }
}
