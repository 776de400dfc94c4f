/*
 * Supplies GetBillsUseCaseImpl instances for Dagger, each wrapping a BillingRepository pulled from
 * the stored provider. create is the only way to build the factory because its constructor is
 * private, and get resolves the provider and calls newInstance.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;

public final class GetBillsUseCaseImpl_Factory implements Factory<GetBillsUseCaseImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private GetBillsUseCaseImpl_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetBillsUseCaseImpl get() {
    // Nothing is cached, so two get calls construct two separate use-case objects.
    return newInstance(billingRepositoryProvider.get());
  }

  public static GetBillsUseCaseImpl_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new GetBillsUseCaseImpl_Factory(billingRepositoryProvider);
  }

  public static GetBillsUseCaseImpl newInstance(BillingRepository billingRepository) {
    return new GetBillsUseCaseImpl(billingRepository);
  }
}
