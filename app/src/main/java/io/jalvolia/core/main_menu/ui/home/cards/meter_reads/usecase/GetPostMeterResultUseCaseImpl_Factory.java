/*
 * Supplies GetPostMeterResultUseCaseImpl from a MeterReadRepository provider. create() wraps the
 * provider in a new factory, and get() resolves the repository and returns
 * newInstance(repository), a new use case per call. newInstance() also serves callers that hold a
 * repository directly and want no provider in between.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class GetPostMeterResultUseCaseImpl_Factory implements Factory<GetPostMeterResultUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private GetPostMeterResultUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public GetPostMeterResultUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static GetPostMeterResultUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new GetPostMeterResultUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static GetPostMeterResultUseCaseImpl newInstance(
      MeterReadRepository meterReadRepository) {
    return new GetPostMeterResultUseCaseImpl(meterReadRepository);
  }
}
