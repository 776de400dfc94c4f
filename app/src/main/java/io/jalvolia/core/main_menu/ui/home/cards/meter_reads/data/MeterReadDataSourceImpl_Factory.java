/*
 * Creates MeterReadDataSourceImpl from a provider of EliqApi. create() keeps the provider, and
 * each get() resolves the API and passes it to newInstance.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class MeterReadDataSourceImpl_Factory implements Factory<MeterReadDataSourceImpl> {
  private final Provider<EliqApi> eliqApiProvider;

  private MeterReadDataSourceImpl_Factory(Provider<EliqApi> eliqApiProvider) {
    this.eliqApiProvider = eliqApiProvider;
  }

  @Override
  public MeterReadDataSourceImpl get() {
    // A fresh data source is built on each call. Only the API instance may be shared, depending on
    // its binding.
    return newInstance(eliqApiProvider.get());
  }

  public static MeterReadDataSourceImpl_Factory create(Provider<EliqApi> eliqApiProvider) {
    return new MeterReadDataSourceImpl_Factory(eliqApiProvider);
  }

  public static MeterReadDataSourceImpl newInstance(EliqApi eliqApi) {
    return new MeterReadDataSourceImpl(eliqApi);
  }
}
