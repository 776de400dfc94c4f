/*
 * Supplies TariffDataSourceImpl objects: get() asks the stored EliqApi provider for a service and
 * passes it to the constructor through newInstance. Callers obtain the factory only through
 * create, since the constructor is private.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class TariffDataSourceImpl_Factory implements Factory<TariffDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private TariffDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TariffDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static TariffDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new TariffDataSourceImpl_Factory(serviceProvider);
  }

  public static TariffDataSourceImpl newInstance(EliqApi service) {
    return new TariffDataSourceImpl(service);
  }
}
