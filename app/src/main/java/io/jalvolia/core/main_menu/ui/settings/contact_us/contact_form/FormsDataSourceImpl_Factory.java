/*
 * Supplies FormsDataSourceImpl instances built around an EliqApi service: create holds a provider
 * of the service, and each get pulls one from it and passes it to newInstance, which calls the
 * constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class FormsDataSourceImpl_Factory implements Factory<FormsDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private FormsDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FormsDataSourceImpl get() {
    // Builds a new data source object on every call.
    return newInstance(serviceProvider.get());
  }

  public static FormsDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new FormsDataSourceImpl_Factory(serviceProvider);
  }

  public static FormsDataSourceImpl newInstance(EliqApi service) {
    return new FormsDataSourceImpl(service);
  }
}
