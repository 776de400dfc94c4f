/*
 * Builds NotificationsDataSourceImpl for Dagger from a provider of the EliqApi client. get
 * resolves the provider on every call before passing the client to the constructor.
 */
package io.jalvolia.core.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsDataSourceImpl_Factory implements Factory<NotificationsDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private NotificationsDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationsDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static NotificationsDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new NotificationsDataSourceImpl_Factory(serviceProvider);
  }

  // Static path for code that already holds an EliqApi and needs no provider.
  public static NotificationsDataSourceImpl newInstance(EliqApi service) {
    return new NotificationsDataSourceImpl(service);
  }
}
