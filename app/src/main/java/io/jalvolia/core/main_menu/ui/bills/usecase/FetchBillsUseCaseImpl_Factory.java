/*
 * Builds FetchBillsUseCaseImpl objects for Dagger from two providers, a billing repository and a
 * bills-tab use case. A caller gets the factory through create, then each get call pulls a value
 * from both providers and hands them to newInstance, which runs the constructor. newInstance can
 * also be called directly when both dependencies are already in hand.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase;
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;

public final class FetchBillsUseCaseImpl_Factory implements Factory<FetchBillsUseCaseImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider;

  private FetchBillsUseCaseImpl_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.getBillsTabUseCaseProvider = getBillsTabUseCaseProvider;
  }

  @Override
  public FetchBillsUseCaseImpl get() {
    // Both providers are read again on every call, repository first, and each call constructs a
    // new use case, so any sharing of the dependencies depends on how each provider is scoped.
    return newInstance(billingRepositoryProvider.get(), getBillsTabUseCaseProvider.get());
  }

  public static FetchBillsUseCaseImpl_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<GetBillsTabUseCase> getBillsTabUseCaseProvider) {
    return new FetchBillsUseCaseImpl_Factory(billingRepositoryProvider, getBillsTabUseCaseProvider);
  }

  public static FetchBillsUseCaseImpl newInstance(BillingRepository billingRepository,
      GetBillsTabUseCase getBillsTabUseCase) {
    return new FetchBillsUseCaseImpl(billingRepository, getBillsTabUseCase);
  }
}
