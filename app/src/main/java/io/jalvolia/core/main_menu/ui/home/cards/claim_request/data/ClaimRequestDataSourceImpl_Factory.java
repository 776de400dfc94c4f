/*
 * Creates ClaimRequestDataSourceImpl objects for Dagger around an EliqApi service. create stores
 * the provider, get fetches the service on every call, and newInstance passes it to the
 * constructor.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class ClaimRequestDataSourceImpl_Factory implements Factory<ClaimRequestDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private ClaimRequestDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ClaimRequestDataSourceImpl get() {
    // Builds a new data source on each call, and whether the EliqApi instance is shared is up to
    // the provider.
    return newInstance(serviceProvider.get());
  }

  public static ClaimRequestDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new ClaimRequestDataSourceImpl_Factory(serviceProvider);
  }

  public static ClaimRequestDataSourceImpl newInstance(EliqApi service) {
    return new ClaimRequestDataSourceImpl(service);
  }
}
