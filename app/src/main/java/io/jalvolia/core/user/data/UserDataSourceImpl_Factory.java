/*
 * Supplies UserDataSourceImpl objects by resolving the single EliqApi provider on each get and
 * passing the result to newInstance, which calls the constructor. create only wraps the provider.
 */
package io.jalvolia.core.user.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class UserDataSourceImpl_Factory implements Factory<UserDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private UserDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserDataSourceImpl get() {
    // Produces a new data source on every call.
    return newInstance(serviceProvider.get());
  }

  public static UserDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new UserDataSourceImpl_Factory(serviceProvider);
  }

  public static UserDataSourceImpl newInstance(EliqApi service) {
    return new UserDataSourceImpl(service);
  }
}
