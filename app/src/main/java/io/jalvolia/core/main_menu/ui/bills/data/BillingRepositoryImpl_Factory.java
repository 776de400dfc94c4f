/*
 * Supplies BillingRepositoryImpl with its six collaborators: create stores one provider per
 * dependency, and get() resolves all six in constructor order and passes them to newInstance.
 * Providers are asked again on every get() call, so whether two repositories share a data source,
 * DAO or use case depends on how each binding is scoped, not on this factory.
 */
package io.jalvolia.core.main_menu.ui.bills.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase;
import io.jalvolia.core.database.accounts.BillingAccountsDAO;
import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource;
import io.jalvolia.core.main_menu.ui.top_up.data.GetBalanceUseCase;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<BillingAccountsDAO> billingAccountsDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider;

  private final Provider<GetBalanceUseCase> getBalanceProvider;

  /**
   * Private, so instances come only through create; providers are stored as given and are not
   * resolved until get() runs.
   */
  private BillingRepositoryImpl_Factory(Provider<BillingDataSource> billingDataSourceProvider,
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider, Provider<UserDAO> userDAOProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider,
      Provider<GetBalanceUseCase> getBalanceProvider) {
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.billingAccountsDAOProvider = billingAccountsDAOProvider;
    this.userDAOProvider = userDAOProvider;
    this.getBillsTabUseCaseProvider = getBillsTabUseCaseProvider;
    this.getBalanceProvider = getBalanceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The argument order must match newInstance's parameter list; all six parameter types differ,
    // so a swapped argument fails to compile. Adding a dependency means changing the constructor,
    // create, get and newInstance together.
    return newInstance(billingDataSourceProvider.get(), homeDataSourceProvider.get(), billingAccountsDAOProvider.get(), userDAOProvider.get(), getBillsTabUseCaseProvider.get(), getBalanceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider, Provider<UserDAO> userDAOProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider,
      Provider<GetBalanceUseCase> getBalanceProvider) {
    return new BillingRepositoryImpl_Factory(billingDataSourceProvider, homeDataSourceProvider, billingAccountsDAOProvider, userDAOProvider, getBillsTabUseCaseProvider, getBalanceProvider);
  }

  /**
   * Takes ready instances and does no resolution, so it can build the repository directly without
   * a provider, for example in tests.
   */
  public static BillingRepositoryImpl newInstance(BillingDataSource billingDataSource,
      HomeDataSource homeDataSource, BillingAccountsDAO billingAccountsDAO, UserDAO userDAO,
      GetBillsTabUseCase getBillsTabUseCase, GetBalanceUseCase getBalance) {
    return new BillingRepositoryImpl(billingDataSource, homeDataSource, billingAccountsDAO, userDAO, getBillsTabUseCase, getBalance);
  }
}
