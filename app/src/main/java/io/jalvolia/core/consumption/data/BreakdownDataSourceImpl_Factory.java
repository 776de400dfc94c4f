/*
 * Supplies BreakdownDataSourceImpl to Dagger from a single EliqApi provider. create stores the
 * provider, and each get() fetches an EliqApi and hands it to newInstance, which calls the
 * constructor, so every call makes a new data source.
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
public final class BreakdownDataSourceImpl_Factory implements Factory<BreakdownDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private BreakdownDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BreakdownDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static BreakdownDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new BreakdownDataSourceImpl_Factory(serviceProvider);
  }

  public static BreakdownDataSourceImpl newInstance(EliqApi service) {
    return new BreakdownDataSourceImpl(service);
  }
}
