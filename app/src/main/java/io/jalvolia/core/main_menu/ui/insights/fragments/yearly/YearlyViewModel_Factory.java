/*
 * Builds YearlyViewModel objects for Dagger from eight Providers of filter state and insights use
 * cases. create wraps the providers in a new factory through the private constructor, which only
 * stores them. Each get() resolves all eight providers in constructor-argument order and passes
 * the values to newInstance, which calls the YearlyViewModel constructor. Because get() never
 * caches, every call yields a fresh view model. Whether the dependencies are shared depends on how
 * each provider is scoped.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase;
import io.jalvolia.core.main_menu.ui.insights.GetInsightsYearDatesUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase;

/**
 * One field per constructor argument of YearlyViewModel, kept in the same order as the view
 * model's parameters.
 */
public final class YearlyViewModel_Factory implements Factory<YearlyViewModel> {
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  private final Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider;

  private final Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider;

  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetInsightsYearDatesUseCase> getInsightsYearDatesUseCaseProvider;

  private final Provider<ObserveTotalUseCase> observeTotalUseCaseProvider;

  private final Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider;

  /**
   * Reached only through create, which forwards the providers unchanged.
   */
  private YearlyViewModel_Factory(Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInsightsYearDatesUseCase> getInsightsYearDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    this.insightsFilterStatesProvider = insightsFilterStatesProvider;
    this.getConsumptionDynamicUseCaseProvider = getConsumptionDynamicUseCaseProvider;
    this.getProductionDynamicUseCaseProvider = getProductionDynamicUseCaseProvider;
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getInsightsYearDatesUseCaseProvider = getInsightsYearDatesUseCaseProvider;
    this.observeTotalUseCaseProvider = observeTotalUseCaseProvider;
    this.getCurrentLocationSourcesProvider = getCurrentLocationSourcesProvider;
  }

  @Override
  public YearlyViewModel get() {
    // Providers are queried at call time, not at construction, so a dependency created after the
    // factory is built is still picked up; if one get() throws, no view model is built.
    return newInstance(insightsFilterStatesProvider.get(), getConsumptionDynamicUseCaseProvider.get(), getProductionDynamicUseCaseProvider.get(), getInsightsTabConfigUseCaseProvider.get(), getLocationUseCaseProvider.get(), getInsightsYearDatesUseCaseProvider.get(), observeTotalUseCaseProvider.get(), getCurrentLocationSourcesProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike a singleton factory, each one holds its own
   * provider references.
   */
  public static YearlyViewModel_Factory create(
      Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInsightsYearDatesUseCase> getInsightsYearDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    return new YearlyViewModel_Factory(insightsFilterStatesProvider, getConsumptionDynamicUseCaseProvider, getProductionDynamicUseCaseProvider, getInsightsTabConfigUseCaseProvider, getLocationUseCaseProvider, getInsightsYearDatesUseCaseProvider, observeTotalUseCaseProvider, getCurrentLocationSourcesProvider);
  }

  /**
   * Usable without providers when the caller already has the eight values, for example in a test;
   * the argument order must match the YearlyViewModel constructor, and changing that constructor
   * means changing this method, the get() call and the fields together.
   */
  public static YearlyViewModel newInstance(InsightsFilterStates insightsFilterStates,
      GetConsumptionDynamicUseCase getConsumptionDynamicUseCase,
      GetProductionDynamicUseCase getProductionDynamicUseCase,
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase,
      GetLocationUseCase getLocationUseCase, GetInsightsYearDatesUseCase getInsightsYearDatesUseCase,
      ObserveTotalUseCase observeTotalUseCase,
      GetCurrentLocationSourcesUseCase getCurrentLocationSources) {
    return new YearlyViewModel(insightsFilterStates, getConsumptionDynamicUseCase, getProductionDynamicUseCase, getInsightsTabConfigUseCase, getLocationUseCase, getInsightsYearDatesUseCase, observeTotalUseCase, getCurrentLocationSources);
  }
}
