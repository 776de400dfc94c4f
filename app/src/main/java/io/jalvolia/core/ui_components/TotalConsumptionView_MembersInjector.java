/*
 * Sets the three injected fields of an existing TotalConsumptionView: the translation use case,
 * the insights filter states and the current-location sources use case. create keeps one provider
 * per field. injectMembers reads each provider once and passes the value to the matching static
 * inject method, which writes the view's field directly. Because assignment happens after the view
 * is constructed, its constructor cannot see these values. A second injectMembers call replaces
 * all three with whatever the providers return at that time.
 */
package io.jalvolia.core.ui_components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TotalConsumptionView_MembersInjector implements MembersInjector<TotalConsumptionView> {
  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private final Provider<InsightsFilterStates> filterStatesProvider;

  private final Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider;

  private TotalConsumptionView_MembersInjector(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<InsightsFilterStates> filterStatesProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
    this.filterStatesProvider = filterStatesProvider;
    this.getCurrentLocationSourcesProvider = getCurrentLocationSourcesProvider;
  }

  @Override
  public void injectMembers(TotalConsumptionView instance) {
    // Order is translation, filter states, location sources; if a provider throws, the fields
    // after it keep their previous values.
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
    injectFilterStates(instance, filterStatesProvider.get());
    injectGetCurrentLocationSources(instance, getCurrentLocationSourcesProvider.get());
  }

  public static MembersInjector<TotalConsumptionView> create(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<InsightsFilterStates> filterStatesProvider,
      Provider<GetCurrentLocationSourcesUseCase> getCurrentLocationSourcesProvider) {
    return new TotalConsumptionView_MembersInjector(getTranslationUseCaseProvider, filterStatesProvider, getCurrentLocationSourcesProvider);
  }

  public static void injectGetTranslationUseCase(TotalConsumptionView instance,
      GetTranslationUseCase getTranslationUseCase) {
    instance.getTranslationUseCase = getTranslationUseCase;
  }

  // Whether several views share one InsightsFilterStates depends entirely on its provider, since
  // this method stores exactly what it is given.
  public static void injectFilterStates(TotalConsumptionView instance,
      InsightsFilterStates filterStates) {
    instance.filterStates = filterStates;
  }

  public static void injectGetCurrentLocationSources(TotalConsumptionView instance,
      GetCurrentLocationSourcesUseCase getCurrentLocationSources) {
    instance.getCurrentLocationSources = getCurrentLocationSources;
  }
}
