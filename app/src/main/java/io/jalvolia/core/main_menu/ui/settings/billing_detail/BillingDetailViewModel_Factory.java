/*
 * Supplies BillingDetailViewModel instances: create stores a BillingRepository provider, and each
 * get call pulls a repository from it and passes it to newInstance, which runs the view model
 * constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.billing_detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;

public final class BillingDetailViewModel_Factory implements Factory<BillingDetailViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private BillingDetailViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public BillingDetailViewModel get() {
    // Returns a fresh view model on each call; whether repositories are shared depends only on the
    // stored provider.
    return newInstance(billingRepositoryProvider.get());
  }

  public static BillingDetailViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new BillingDetailViewModel_Factory(billingRepositoryProvider);
  }

  public static BillingDetailViewModel newInstance(BillingRepository billingRepository) {
    return new BillingDetailViewModel(billingRepository);
  }
}
