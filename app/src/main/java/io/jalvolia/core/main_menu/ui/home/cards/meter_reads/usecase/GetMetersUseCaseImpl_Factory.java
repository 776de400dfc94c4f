/*
 * Builds GetMetersUseCaseImpl around one MeterReadRepository. The factory holds only the
 * repository provider, and each get() asks it for a repository and passes that to newInstance().
 * Two get() calls therefore yield two distinct use case objects, which share a repository only if
 * that provider returns the same one.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class GetMetersUseCaseImpl_Factory implements Factory<GetMetersUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private GetMetersUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public GetMetersUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static GetMetersUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new GetMetersUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static GetMetersUseCaseImpl newInstance(MeterReadRepository meterReadRepository) {
    return new GetMetersUseCaseImpl(meterReadRepository);
  }
}
