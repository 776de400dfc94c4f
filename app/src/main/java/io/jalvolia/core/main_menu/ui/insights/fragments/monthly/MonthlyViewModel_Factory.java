/*
 * Supplies MonthlyViewModel instances by resolving six dependencies from their providers and
 * passing them to the view model's constructor. The providers are stored once, through create.
 * Every get() call resolves all six again and builds a new view model, so this factory holds no
 * instance of its own. newInstance performs the same construction without providers, and get()
 * delegates to it so that both paths build the view model identically.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.main_menu.ui.insights.GetInsightsMonthDatesUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MonthlyViewModel_Factory implements Factory<MonthlyViewModel> {
  // The same InsightsFilterStates type is also injected into ObserveTotalUseCase, the daily
  // fragment and the price card use case. Whether they all see one shared object depends on its
  // binding scope, not on this factory.
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetInsightsMonthDatesUseCase> getInsightsMonthDatesUseCaseProvider;

  // ObserveTotalUseCase has its own factory in this package, so this provider may build a fresh
  // use case, together with its seven dependencies, on each get().
  private final Provider<ObserveTotalUseCase> observeTotalUseCaseProvider;

  private final Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider;

  private MonthlyViewModel_Factory(Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInsightsMonthDatesUseCase> getInsightsMonthDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    this.insightsFilterStatesProvider = insightsFilterStatesProvider;
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getInsightsMonthDatesUseCaseProvider = getInsightsMonthDatesUseCaseProvider;
    this.observeTotalUseCaseProvider = observeTotalUseCaseProvider;
    this.getCurrentLocationSourcesProvider = getCurrentLocationSourcesProvider;
  }

  // Arguments are evaluated left to right in constructor order. If any provider throws, no view
  // model is created and the exception reaches the caller of get().
  @Override
  public MonthlyViewModel get() {
    return newInstance(insightsFilterStatesProvider.get(), getInsightsTabConfigUseCaseProvider.get(), getLocationUseCaseProvider.get(), getInsightsMonthDatesUseCaseProvider.get(), observeTotalUseCaseProvider.get(), getCurrentLocationSourcesProvider.get());
  }

  public static MonthlyViewModel_Factory create(
      Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInsightsMonthDatesUseCase> getInsightsMonthDatesUseCaseProvider,
      Provider<ObserveTotalUseCase> observeTotalUseCaseProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    return new MonthlyViewModel_Factory(insightsFilterStatesProvider, getInsightsTabConfigUseCaseProvider, getLocationUseCaseProvider, getInsightsMonthDatesUseCaseProvider, observeTotalUseCaseProvider, getCurrentLocationSourcesProvider);
  }

  // Can be called without Dagger, for example from a test, by passing the six collaborators
  // directly. No null checks are made here, so a null argument reaches the MonthlyViewModel
  // constructor unchanged.
  public static MonthlyViewModel newInstance(InsightsFilterStates insightsFilterStates,
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase,
      GetLocationUseCase getLocationUseCase, GetInsightsMonthDatesUseCase getInsightsMonthDatesUseCase,
      ObserveTotalUseCase observeTotalUseCase,
      GetCurrentLocationSourcesUseCase getCurrentLocationSources) {
    return new MonthlyViewModel(insightsFilterStates, getInsightsTabConfigUseCase, getLocationUseCase, getInsightsMonthDatesUseCase, observeTotalUseCase, getCurrentLocationSources);
  }
}
