/*
 * Builds DailyViewModel instances from twelve dependencies. create captures one provider per
 * dependency; get resolves all twelve and hands them to newInstance, which calls the
 * DailyViewModel constructor with the same arguments in the same order. Every get call produces a
 * new view model, while whether its use cases or the InsightsFilterStates object are shared with
 * other view models depends on what the providers return. newInstance can also be called directly
 * when the dependencies are already in hand, bypassing the providers.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;
import io.jalvolia.core.consent.domain.usecase.ShowHighResConsentScreenUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchFuelByDateUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetHighResolutionUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase;
import io.jalvolia.core.main_menu.ui.insights.GetInsightsDayDatesUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase;

public final class DailyViewModel_Factory implements Factory<DailyViewModel> {
  /**
   * Each provider field is read only inside get, so the dependencies are resolved when a view
   * model is requested, not when this factory is created.
   */
  private final Provider<FetchFuelByDateUseCase> fetchFuelByDateUseCaseProvider;

  private final Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider;

  private final Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider;

  private final Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetHighResolutionUseCase> getHighResolutionUseCaseProvider;

  /**
   * The one dependency that is not a use case; if its provider returns the same object each time,
   * every DailyViewModel built here will see the same filter state.
   */
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private final Provider<ShowHighResConsentScreenUseCase> showHighResConsentScreenUseCaseProvider;

  private final Provider<GetInsightsDayDatesUseCase> getInsightsDayDatesUseCaseProvider;

  private final Provider<ObserveTotalUseCase> observeTotalUseCaseProvider;

  private final Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider;

  /**
   * Private so that construction goes through create; the parameter order here, in create and in
   * newInstance must stay aligned, and because all twelve types differ the compiler rejects a
   * misplaced argument.
   */
  private DailyViewModel_Factory(Provider<FetchFuelByDateUseCase> fetchFuelByDateUseCaseProvider,
      Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHighResolutionUseCase> getHighResolutionUseCaseProvider,
      Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<ShowHighResConsentScreenUseCase> showHighResConsentScreenUseCaseProvider,
      Provider<GetInsightsDayDatesUseCase> getInsightsDayDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    this.fetchFuelByDateUseCaseProvider = fetchFuelByDateUseCaseProvider;
    this.fetchImportPriceUseCaseProvider = fetchImportPriceUseCaseProvider;
    this.getConsumptionDynamicUseCaseProvider = getConsumptionDynamicUseCaseProvider;
    this.getProductionDynamicUseCaseProvider = getProductionDynamicUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getHighResolutionUseCaseProvider = getHighResolutionUseCaseProvider;
    this.insightsFilterStatesProvider = insightsFilterStatesProvider;
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
    this.showHighResConsentScreenUseCaseProvider = showHighResConsentScreenUseCaseProvider;
    this.getInsightsDayDatesUseCaseProvider = getInsightsDayDatesUseCaseProvider;
    this.observeTotalUseCaseProvider = observeTotalUseCaseProvider;
    this.getCurrentLocationSourcesProvider = getCurrentLocationSourcesProvider;
  }

  @Override
  public DailyViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the providers after it are not queried and no view model is created.
    return newInstance(fetchFuelByDateUseCaseProvider.get(), fetchImportPriceUseCaseProvider.get(), getConsumptionDynamicUseCaseProvider.get(), getProductionDynamicUseCaseProvider.get(), getLocationUseCaseProvider.get(), getHighResolutionUseCaseProvider.get(), insightsFilterStatesProvider.get(), getInsightsTabConfigUseCaseProvider.get(), showHighResConsentScreenUseCaseProvider.get(), getInsightsDayDatesUseCaseProvider.get(), observeTotalUseCaseProvider.get(), getCurrentLocationSourcesProvider.get());
  }

  /**
   * Returns a new factory for each call; nothing is resolved yet, so passing a provider whose
   * value cannot be built only fails later, at the first get.
   */
  public static DailyViewModel_Factory create(
      Provider<FetchFuelByDateUseCase> fetchFuelByDateUseCaseProvider,
      Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHighResolutionUseCase> getHighResolutionUseCaseProvider,
      Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<ShowHighResConsentScreenUseCase> showHighResConsentScreenUseCaseProvider,
      Provider<GetInsightsDayDatesUseCase> getInsightsDayDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    return new DailyViewModel_Factory(fetchFuelByDateUseCaseProvider, fetchImportPriceUseCaseProvider, getConsumptionDynamicUseCaseProvider, getProductionDynamicUseCaseProvider, getLocationUseCaseProvider, getHighResolutionUseCaseProvider, insightsFilterStatesProvider, getInsightsTabConfigUseCaseProvider, showHighResConsentScreenUseCaseProvider, getInsightsDayDatesUseCaseProvider, observeTotalUseCaseProvider, getCurrentLocationSourcesProvider);
  }

  /**
   * Performs the construction itself without any provider, which lets a caller that already holds
   * the twelve objects build a DailyViewModel directly; no argument is checked for null here.
   */
  public static DailyViewModel newInstance(FetchFuelByDateUseCase fetchFuelByDateUseCase,
      FetchImportPriceUseCase fetchImportPriceUseCase,
      GetConsumptionDynamicUseCase getConsumptionDynamicUseCase,
      GetProductionDynamicUseCase getProductionDynamicUseCase, GetLocationUseCase getLocationUseCase,
      GetHighResolutionUseCase getHighResolutionUseCase,
      InsightsFilterStates insightsFilterStates,
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase,
      ShowHighResConsentScreenUseCase showHighResConsentScreenUseCase,
      GetInsightsDayDatesUseCase getInsightsDayDatesUseCase, ObserveTotalUseCase observeTotalUseCase,
      GetCurrentLocationSourcesUseCase getCurrentLocationSources) {
    // The argument list mirrors the DailyViewModel constructor exactly; adding or reordering a
    // constructor parameter requires the same change here, in get, in create and in the
    // constructor.
    return new DailyViewModel(fetchFuelByDateUseCase, fetchImportPriceUseCase, getConsumptionDynamicUseCase, getProductionDynamicUseCase, getLocationUseCase, getHighResolutionUseCase, insightsFilterStates, getInsightsTabConfigUseCase, showHighResConsentScreenUseCase, getInsightsDayDatesUseCase, observeTotalUseCase, getCurrentLocationSources);
  }
}
