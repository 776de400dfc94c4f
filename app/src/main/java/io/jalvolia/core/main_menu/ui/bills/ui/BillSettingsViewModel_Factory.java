/*
 * Creates BillSettingsViewModel from a BillingRepository provider: create captures the provider,
 * and get() resolves a repository on every call and passes it to newInstance, so each call
 * constructs a new view model object.
 */
package io.jalvolia.core.main_menu.ui.bills.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;

public final class BillSettingsViewModel_Factory implements Factory<BillSettingsViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private BillSettingsViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public BillSettingsViewModel get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static BillSettingsViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new BillSettingsViewModel_Factory(billingRepositoryProvider);
  }

  public static BillSettingsViewModel newInstance(BillingRepository billingRepository) {
    return new BillSettingsViewModel(billingRepository);
  }
}
