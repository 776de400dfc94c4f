/*
 * Supplies CustomerInfoRepositoryImpl objects for Dagger from two providers, one for the
 * billing-accounts DAO and one for the customer info data source. create stores both, and get
 * queries them and passes the results to newInstance, which calls the constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.accounts.BillingAccountsDAO;
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoDataSource;

public final class CustomerInfoRepositoryImpl_Factory implements Factory<CustomerInfoRepositoryImpl> {
  private final Provider<BillingAccountsDAO> billingAccountsDAOProvider;

  private final Provider<CustomerInfoDataSource> dataSourceProvider;

  private CustomerInfoRepositoryImpl_Factory(
      Provider<BillingAccountsDAO> billingAccountsDAOProvider,
      Provider<CustomerInfoDataSource> dataSourceProvider) {
    this.billingAccountsDAOProvider = billingAccountsDAOProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CustomerInfoRepositoryImpl get() {
    // Arguments follow the constructor's parameter order, DAO first and then data source; because
    // the two types differ, passing them the other way round would not compile.
    return newInstance(billingAccountsDAOProvider.get(), dataSourceProvider.get());
  }

  public static CustomerInfoRepositoryImpl_Factory create(
      Provider<BillingAccountsDAO> billingAccountsDAOProvider,
      Provider<CustomerInfoDataSource> dataSourceProvider) {
    return new CustomerInfoRepositoryImpl_Factory(billingAccountsDAOProvider, dataSourceProvider);
  }

  public static CustomerInfoRepositoryImpl newInstance(BillingAccountsDAO billingAccountsDAO,
      CustomerInfoDataSource dataSource) {
    return new CustomerInfoRepositoryImpl(billingAccountsDAO, dataSource);
  }
}
