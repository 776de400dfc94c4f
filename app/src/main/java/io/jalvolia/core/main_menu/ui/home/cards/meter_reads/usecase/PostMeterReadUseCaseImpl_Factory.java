/*
 * Supplies PostMeterReadUseCaseImpl to Dagger using one MeterReadRepository provider. The
 * repository is looked up at each get() call, not when create() runs, so building the factory
 * needs no repository yet. newInstance() then runs the use case constructor.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class PostMeterReadUseCaseImpl_Factory implements Factory<PostMeterReadUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private PostMeterReadUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
  }

  @Override
  public PostMeterReadUseCaseImpl get() {
    return newInstance(meterReadRepositoryProvider.get());
  }

  public static PostMeterReadUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider) {
    return new PostMeterReadUseCaseImpl_Factory(meterReadRepositoryProvider);
  }

  public static PostMeterReadUseCaseImpl newInstance(MeterReadRepository meterReadRepository) {
    return new PostMeterReadUseCaseImpl(meterReadRepository);
  }
}
