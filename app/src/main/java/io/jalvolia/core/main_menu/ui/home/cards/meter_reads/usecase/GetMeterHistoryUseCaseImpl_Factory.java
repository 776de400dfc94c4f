/*
 * Supplies GetMeterHistoryUseCaseImpl for injection. It holds one MeterReadRepository provider,
 * set once through create(). Each get() pulls a repository from it and returns
 * newInstance(repository), a fresh use case per call. newInstance() is the only caller of the
 * constructor, so a new constructor parameter needs a new provider field, create() argument and
 * get() lookup.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class GetMeterHistoryUseCaseImpl_Factory implements Factory<GetMeterHistoryUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private GetMeterHistoryUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public GetMeterHistoryUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static GetMeterHistoryUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new GetMeterHistoryUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static GetMeterHistoryUseCaseImpl newInstance(MeterReadRepository meterReadRepository) {
    return new GetMeterHistoryUseCaseImpl(meterReadRepository);
  }
}
