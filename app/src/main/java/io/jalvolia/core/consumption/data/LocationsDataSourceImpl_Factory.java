/*
 * Supplies LocationsDataSourceImpl to Dagger from one EliqApi provider. create stores the
 * provider, and each get() resolves an EliqApi and hands it through newInstance to the
 * constructor, producing a new data source per call.
 */
package io.jalvolia.core.consumption.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationsDataSourceImpl_Factory implements Factory<LocationsDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private LocationsDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocationsDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static LocationsDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new LocationsDataSourceImpl_Factory(serviceProvider);
  }

  public static LocationsDataSourceImpl newInstance(EliqApi service) {
    return new LocationsDataSourceImpl(service);
  }
}
