/*
 * Supplies CustomerInfoViewModel objects for Dagger: a CustomerInfoRepository provider is held
 * from create, and each get call fetches a repository and builds a new view model through
 * newInstance.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoRepository;

public final class CustomerInfoViewModel_Factory implements Factory<CustomerInfoViewModel> {
  private final Provider<CustomerInfoRepository> customerInfoRepositoryProvider;

  private CustomerInfoViewModel_Factory(
      Provider<CustomerInfoRepository> customerInfoRepositoryProvider) {
    this.customerInfoRepositoryProvider = customerInfoRepositoryProvider;
  }

  @Override
  public CustomerInfoViewModel get() {
    return newInstance(customerInfoRepositoryProvider.get());
  }

  public static CustomerInfoViewModel_Factory create(
      Provider<CustomerInfoRepository> customerInfoRepositoryProvider) {
    return new CustomerInfoViewModel_Factory(customerInfoRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider; get uses it, and so can any caller that already
   * has a repository at hand.
   */
  public static CustomerInfoViewModel newInstance(CustomerInfoRepository customerInfoRepository) {
    return new CustomerInfoViewModel(customerInfoRepository);
  }
}
