/*
 * Supplies GetMeterReadCardUseCaseImpl from a single repository provider, stored as
 * meterReadRepoProvider. get() resolves the repository on every call and builds a new use case
 * through newInstance(). Because the constructor is private, create() is the public way to build
 * this factory.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class GetMeterReadCardUseCaseImpl_Factory implements Factory<GetMeterReadCardUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepoProvider;

  private GetMeterReadCardUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepoProvider) {
    this.meterReadRepoProvider = meterReadRepoProvider;
  }

  @Override
  public GetMeterReadCardUseCaseImpl get() {
    return newInstance(meterReadRepoProvider.get());
  }

  public static GetMeterReadCardUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepoProvider) {
    return new GetMeterReadCardUseCaseImpl_Factory(meterReadRepoProvider);
  }

  public static GetMeterReadCardUseCaseImpl newInstance(MeterReadRepository meterReadRepo) {
    return new GetMeterReadCardUseCaseImpl(meterReadRepo);
  }
}
