/*
 * Builds HomeDataSource from a single EliqApi provider: get resolves the service on each call, and
 * newInstance wraps it in a new data source. This is the type that the outage view model and home
 * billing repository factories request.
 */
package io.jalvolia.core.main_menu.ui.home.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDataSource_Factory implements Factory<HomeDataSource> {
  private final Provider<EliqApi> serviceProvider;

  private HomeDataSource_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static HomeDataSource_Factory create(Provider<EliqApi> serviceProvider) {
    return new HomeDataSource_Factory(serviceProvider);
  }

  public static HomeDataSource newInstance(EliqApi service) {
    return new HomeDataSource(service);
  }
}
