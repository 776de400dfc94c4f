/*
 * Supplies FetchMetersUseCaseImpl with its single MeterReadRepository dependency. The private
 * constructor leaves create() as the only entry point. get() resolves the repository from the
 * stored provider on each call and delegates to newInstance(), which can also be called directly
 * with a repository already in hand.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class FetchMetersUseCaseImpl_Factory implements Factory<FetchMetersUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private FetchMetersUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public FetchMetersUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static FetchMetersUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new FetchMetersUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static FetchMetersUseCaseImpl newInstance(MeterReadRepository meterReadRepository) {
    return new FetchMetersUseCaseImpl(meterReadRepository);
  }
}
