/*
 * Builds OutageViewModel instances for Dagger from two providers, one for HomeDataSource and one
 * for BillingAccountsDAO. create stores the providers, and get pulls a value from each on every
 * call and hands both to newInstance, which calls the constructor directly.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.accounts.BillingAccountsDAO;
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutageViewModel_Factory implements Factory<OutageViewModel> {
  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<BillingAccountsDAO> billingAccountsDAOProvider;

  private OutageViewModel_Factory(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.billingAccountsDAOProvider = billingAccountsDAOProvider;
  }

  @Override
  public OutageViewModel get() {
    // Both providers are asked again on each call. Whether the view model shares its data source
    // and DAO with other objects therefore depends on how those providers are scoped.
    return newInstance(homeDataSourceProvider.get(), billingAccountsDAOProvider.get());
  }

  public static OutageViewModel_Factory create(
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    return new OutageViewModel_Factory(homeDataSourceProvider, billingAccountsDAOProvider);
  }

  public static OutageViewModel newInstance(HomeDataSource homeDataSource,
      BillingAccountsDAO billingAccountsDAO) {
    return new OutageViewModel(homeDataSource, billingAccountsDAO);
  }
}
