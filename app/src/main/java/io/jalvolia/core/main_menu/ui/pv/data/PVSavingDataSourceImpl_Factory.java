/*
 * Supplies PVSavingDataSourceImpl objects built around an EliqApi service; get() fetches the
 * service from its provider each time and constructs a new data source through newInstance, while
 * create only wraps the provider.
 */
package io.jalvolia.core.main_menu.ui.pv.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PVSavingDataSourceImpl_Factory implements Factory<PVSavingDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private PVSavingDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PVSavingDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static PVSavingDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new PVSavingDataSourceImpl_Factory(serviceProvider);
  }

  // Passes the service straight to the constructor with no checks.
  public static PVSavingDataSourceImpl newInstance(EliqApi service) {
    return new PVSavingDataSourceImpl(service);
  }
}
