/*
 * Constructs HomeBillingRepositoryImpl for Dagger from a billing data source, a home data source,
 * a bills-tab use case and a balance use case. The factory keeps one provider per dependency; get
 * asks each provider for a value and routes the values through newInstance into the repository
 * constructor. HomeDataSource is the same type that HomeDataSource_Factory builds and that
 * OutageViewModel_Factory also requests, so this repository and the outage view model draw on a
 * binding of the same type.
 */
package io.jalvolia.core.main_menu.ui.home.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase;
import io.jalvolia.core.main_menu.ui.bills.data.BillingDataSource;
import io.jalvolia.core.main_menu.ui.top_up.data.GetBalanceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBillingRepositoryImpl_Factory implements Factory<HomeBillingRepositoryImpl> {
  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider;

  // Supplies the GetBalanceUseCase that is handed to the repository as its fourth constructor
  // argument.
  private final Provider<GetBalanceUseCase> getBalanceProvider;

  private HomeBillingRepositoryImpl_Factory(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider,
      Provider<GetBalanceUseCase> getBalanceProvider) {
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.getBillsTabUseCaseProvider = getBillsTabUseCaseProvider;
    this.getBalanceProvider = getBalanceProvider;
  }

  @Override
  public HomeBillingRepositoryImpl get() {
    // The billing data source is resolved first and the balance use case last, matching
    // newInstance's parameter list.
    return newInstance(billingDataSourceProvider.get(), homeDataSourceProvider.get(), getBillsTabUseCaseProvider.get(), getBalanceProvider.get());
  }

  public static HomeBillingRepositoryImpl_Factory create(
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider,
      Provider<GetBalanceUseCase> getBalanceProvider) {
    return new HomeBillingRepositoryImpl_Factory(billingDataSourceProvider, homeDataSourceProvider, getBillsTabUseCaseProvider, getBalanceProvider);
  }

  public static HomeBillingRepositoryImpl newInstance(BillingDataSource billingDataSource,
      HomeDataSource homeDataSource, GetBillsTabUseCase getBillsTabUseCase,
      GetBalanceUseCase getBalance) {
    return new HomeBillingRepositoryImpl(billingDataSource, homeDataSource, getBillsTabUseCase, getBalance);
  }
}
