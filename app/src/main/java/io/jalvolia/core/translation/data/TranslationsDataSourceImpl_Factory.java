/*
 * Supplies TranslationsDataSourceImpl instances from a single EliqApi provider: create wraps the
 * provider, and each get asks it for a service and passes that to newInstance, which calls the
 * constructor.
 */
package io.jalvolia.core.translation.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class TranslationsDataSourceImpl_Factory implements Factory<TranslationsDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private TranslationsDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TranslationsDataSourceImpl get() {
    // A fresh data source is built on every call, and nothing is held between calls.
    return newInstance(serviceProvider.get());
  }

  public static TranslationsDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new TranslationsDataSourceImpl_Factory(serviceProvider);
  }

  public static TranslationsDataSourceImpl newInstance(EliqApi service) {
    return new TranslationsDataSourceImpl(service);
  }
}
