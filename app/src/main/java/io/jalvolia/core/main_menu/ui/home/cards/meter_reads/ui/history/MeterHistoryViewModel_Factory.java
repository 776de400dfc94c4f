/*
 * Builds MeterHistoryViewModel from four providers: fetch meter history, get meter read card, get
 * meter history and the current billing account id use case. The constructor and create() only
 * keep the providers, so none of them is consulted until get(). Each get() resolves all four in a
 * fixed order and passes them to newInstance, which calls the view model constructor. The view
 * model is registered by class in MeterHistoryViewModel_HiltModules. This factory supplies the
 * instance whenever that map entry is used.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMeterHistoryUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterHistoryUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase;
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase;

/**
 * Returns a new view model per get() call. How long one lives is decided by the caller that
 * requests it, not by this factory.
 */
public final class MeterHistoryViewModel_Factory implements Factory<MeterHistoryViewModel> {
  private final Provider<FetchMeterHistoryUseCase> fetchMeterHistoryUseCaseProvider;

  private final Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider;

  private final Provider<GetMeterHistoryUseCase> getMeterHistoryUseCaseProvider;

  private final Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider;

  /**
   * Private, so instances come only from create().
   */
  private MeterHistoryViewModel_Factory(
      Provider<FetchMeterHistoryUseCase> fetchMeterHistoryUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<GetMeterHistoryUseCase> getMeterHistoryUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    this.fetchMeterHistoryUseCaseProvider = fetchMeterHistoryUseCaseProvider;
    this.getMeterReadCardUseCaseProvider = getMeterReadCardUseCaseProvider;
    this.getMeterHistoryUseCaseProvider = getMeterHistoryUseCaseProvider;
    this.getCurrentBillingAccountIdProvider = getCurrentBillingAccountIdProvider;
  }

  @Override
  public MeterHistoryViewModel get() {
    // Order of resolution: fetch history, meter read card, history, billing account id. A failure
    // in any provider stops before the view model exists.
    return newInstance(fetchMeterHistoryUseCaseProvider.get(), getMeterReadCardUseCaseProvider.get(), getMeterHistoryUseCaseProvider.get(), getCurrentBillingAccountIdProvider.get());
  }

  /**
   * Wraps the four providers without validating them, so a null provider only fails later when
   * get() dereferences it.
   */
  public static MeterHistoryViewModel_Factory create(
      Provider<FetchMeterHistoryUseCase> fetchMeterHistoryUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<GetMeterHistoryUseCase> getMeterHistoryUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    return new MeterHistoryViewModel_Factory(fetchMeterHistoryUseCaseProvider, getMeterReadCardUseCaseProvider, getMeterHistoryUseCaseProvider, getCurrentBillingAccountIdProvider);
  }

  /**
   * Bypasses providers for callers holding concrete use cases. Its argument order is tied to the
   * MeterHistoryViewModel constructor.
   */
  public static MeterHistoryViewModel newInstance(
      FetchMeterHistoryUseCase fetchMeterHistoryUseCase,
      GetMeterReadCardUseCase getMeterReadCardUseCase,
      GetMeterHistoryUseCase getMeterHistoryUseCase,
      GetCurrentBillingAccountIdUseCase getCurrentBillingAccountId) {
    return new MeterHistoryViewModel(fetchMeterHistoryUseCase, getMeterReadCardUseCase, getMeterHistoryUseCase, getCurrentBillingAccountId);
  }
}
