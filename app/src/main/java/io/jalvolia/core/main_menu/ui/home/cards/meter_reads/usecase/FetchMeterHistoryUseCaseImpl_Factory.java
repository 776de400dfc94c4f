/*
 * Supplies FetchMeterHistoryUseCaseImpl to Dagger. create() wraps a repository provider, and each
 * get() asks that provider for a MeterReadRepository and passes it to newInstance(), which calls
 * the use case constructor. Nothing is cached here, so every get() builds a new use case; whether
 * the repository is shared depends on the provider passed in.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class FetchMeterHistoryUseCaseImpl_Factory implements Factory<FetchMeterHistoryUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private FetchMeterHistoryUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public FetchMeterHistoryUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static FetchMeterHistoryUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new FetchMeterHistoryUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static FetchMeterHistoryUseCaseImpl newInstance(
      MeterReadRepository meterReadRepository) {
    return new FetchMeterHistoryUseCaseImpl(meterReadRepository);
  }
}
