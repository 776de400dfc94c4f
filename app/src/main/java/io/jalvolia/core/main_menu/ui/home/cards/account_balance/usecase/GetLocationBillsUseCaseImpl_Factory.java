/*
 * Supplies GetLocationBillsUseCaseImpl objects to Dagger from one HomeBillingRepository provider
 * held in a final field. create wraps the provider, and each get call fetches the repository again
 * and forwards it through newInstance to the constructor.
 */
package io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository;

public final class GetLocationBillsUseCaseImpl_Factory implements Factory<GetLocationBillsUseCaseImpl> {
  private final Provider<HomeBillingRepository> homeBillingRepositoryProvider;

  private GetLocationBillsUseCaseImpl_Factory(
      Provider<HomeBillingRepository> homeBillingRepositoryProvider) {
    this.homeBillingRepositoryProvider = homeBillingRepositoryProvider;
  }

  @Override
  public GetLocationBillsUseCaseImpl get() {
    // Nothing is cached here, so every call returns a new use case.
    return newInstance(homeBillingRepositoryProvider.get());
  }

  public static GetLocationBillsUseCaseImpl_Factory create(
      Provider<HomeBillingRepository> homeBillingRepositoryProvider) {
    return new GetLocationBillsUseCaseImpl_Factory(homeBillingRepositoryProvider);
  }

  public static GetLocationBillsUseCaseImpl newInstance(
      HomeBillingRepository homeBillingRepository) {
    return new GetLocationBillsUseCaseImpl(homeBillingRepository);
  }
}
