/*
 * Assembles BillsViewModel from a billing repository, three bills use cases and the app structure
 * repository. create stores five providers, and get() resolves them in constructor order on every
 * call and forwards them to newInstance, which invokes the constructor. Each get() call therefore
 * builds a new view model, while whether dependencies are shared or fresh follows their own
 * bindings.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;
import io.jalvolia.core.main_menu.ui.bills.usecase.FetchBillsUseCase;
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase;
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillsUseCase;

public final class BillsViewModel_Factory implements Factory<BillsViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<FetchBillsUseCase> fetchBillsUseCaseProvider;

  private final Provider<GetBillsUseCase> getBillsUseCaseProvider;

  private final Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  /**
   * Private constructor; the providers are kept unresolved, so dependencies are created only when
   * get() runs, not when the factory is built.
   */
  private BillsViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<FetchBillsUseCase> fetchBillsUseCaseProvider,
      Provider<GetBillsUseCase> getBillsUseCaseProvider,
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.fetchBillsUseCaseProvider = fetchBillsUseCaseProvider;
    this.getBillsUseCaseProvider = getBillsUseCaseProvider;
    this.getBillingAccountUseCaseProvider = getBillingAccountUseCaseProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public BillsViewModel get() {
    // The order mirrors newInstance: repository, fetch use case, get-bills use case, billing
    // account use case, then app structure repository. Every parameter type differs, so a
    // misordering fails to compile.
    return newInstance(billingRepositoryProvider.get(), fetchBillsUseCaseProvider.get(), getBillsUseCaseProvider.get(), getBillingAccountUseCaseProvider.get(), appStructureRepositoryProvider.get());
  }

  public static BillsViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<FetchBillsUseCase> fetchBillsUseCaseProvider,
      Provider<GetBillsUseCase> getBillsUseCaseProvider,
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new BillsViewModel_Factory(billingRepositoryProvider, fetchBillsUseCaseProvider, getBillsUseCaseProvider, getBillingAccountUseCaseProvider, appStructureRepositoryProvider);
  }

  /**
   * Takes ready instances, so it can build the view model directly without any provider.
   */
  public static BillsViewModel newInstance(BillingRepository billingRepository,
      FetchBillsUseCase fetchBillsUseCase, GetBillsUseCase getBillsUseCase,
      GetBillingAccountUseCase getBillingAccountUseCase,
      AppStructureRepository appStructureRepository) {
    return new BillsViewModel(billingRepository, fetchBillsUseCase, getBillsUseCase, getBillingAccountUseCase, appStructureRepository);
  }
}
