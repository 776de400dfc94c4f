/*
 * Supplies CustomerInfoDataSourceImpl objects for Dagger, each built around an EliqApi service
 * taken from the stored provider on every get call.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class CustomerInfoDataSourceImpl_Factory implements Factory<CustomerInfoDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private CustomerInfoDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CustomerInfoDataSourceImpl get() {
    // The service is resolved here rather than in create, so the provider is only queried when an
    // instance is actually requested.
    return newInstance(serviceProvider.get());
  }

  public static CustomerInfoDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new CustomerInfoDataSourceImpl_Factory(serviceProvider);
  }

  public static CustomerInfoDataSourceImpl newInstance(EliqApi service) {
    return new CustomerInfoDataSourceImpl(service);
  }
}
