/*
 * Builds BillingDataSourceImpl for Dagger: create wraps a provider of EliqApi, and each get() call
 * pulls a service from that provider and hands it to newInstance, which calls the constructor
 * directly and can also be used without any provider.
 */
package io.jalvolia.core.main_menu.ui.bills.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class BillingDataSourceImpl_Factory implements Factory<BillingDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private BillingDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BillingDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static BillingDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new BillingDataSourceImpl_Factory(serviceProvider);
  }

  public static BillingDataSourceImpl newInstance(EliqApi service) {
    return new BillingDataSourceImpl(service);
  }
}
