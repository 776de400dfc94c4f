/*
 * Supplies FetchSMRDevicesUseCaseImpl, the only use case factory in this group with two
 * dependencies: a MeterReadRepository and a GetHomeCardsUseCase. create() stores both providers,
 * and get() resolves them on every call and passes them to newInstance(), which runs the
 * constructor.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository;

public final class FetchSMRDevicesUseCaseImpl_Factory implements Factory<FetchSMRDevicesUseCaseImpl> {
  private final Provider<MeterReadRepository> meterReadRepositoryProvider;

  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private FetchSMRDevicesUseCaseImpl_Factory(
      Provider<MeterReadRepository> meterReadRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider) {
    this.meterReadRepositoryProvider = meterReadRepositoryProvider;
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
  }

  @Override
  public FetchSMRDevicesUseCaseImpl get() {
    // The repository provider is asked first, then the home-cards provider, matching the
    // constructor's parameter order. A new use case is built on each call.
    return newInstance(meterReadRepositoryProvider.get(), getHomeCardsUseCaseProvider.get());
  }

  public static FetchSMRDevicesUseCaseImpl_Factory create(
      Provider<MeterReadRepository> meterReadRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider) {
    return new FetchSMRDevicesUseCaseImpl_Factory(meterReadRepositoryProvider, getHomeCardsUseCaseProvider);
  }

  public static FetchSMRDevicesUseCaseImpl newInstance(MeterReadRepository meterReadRepository,
      GetHomeCardsUseCase getHomeCardsUseCase) {
    return new FetchSMRDevicesUseCaseImpl(meterReadRepository, getHomeCardsUseCase);
  }
}
