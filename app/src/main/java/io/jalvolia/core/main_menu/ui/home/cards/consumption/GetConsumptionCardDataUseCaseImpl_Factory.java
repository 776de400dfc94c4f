/*
 * Builds GetConsumptionCardDataUseCaseImpl for Dagger from seven dependency providers: forecast,
 * consumption, similar homes, location, month-to-month comparison, insights tab configuration and
 * translation. The constructor only stores the providers, so no dependency is resolved until get()
 * runs. get() then pulls one value from each provider and passes them to newInstance, which calls
 * the use case constructor in a fixed argument order. The location use case arrives here directly
 * and is also a dependency of GetMonthToMonthComparisonUseCase. Whether both paths share one
 * instance depends on how those bindings are scoped.
 */
package io.jalvolia.core.main_menu.ui.home.cards.consumption;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetForecastUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetSimilarHomesDataUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

/**
 * Each call to get() builds a new use case. Any sharing of the inner dependencies comes only from
 * the providers, not from this factory.
 */
public final class GetConsumptionCardDataUseCaseImpl_Factory implements Factory<GetConsumptionCardDataUseCaseImpl> {
  private final Provider<GetForecastUseCase> getForecastUseCaseProvider;

  private final Provider<GetConsumptionUseCase> getConsumptionDataUseCaseProvider;

  private final Provider<GetSimilarHomesDataUseCase> getSimilarHomesDataUseCaseProvider;

  private final Provider<GetLocationUseCase> locationUcProvider;

  /**
   * GetMonthToMonthComparisonUseCase lives in this package, so it has no import. Its own factory
   * is GetMonthToMonthComparisonUseCase_Factory.
   */
  private final Provider<GetMonthToMonthComparisonUseCase> getMonthToMonthComparisonUseCaseProvider;

  private final Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider;

  private final Provider<Translation> translationProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory. It stores the
   * providers without calling them, which keeps dependency resolution deferred to get().
   */
  private GetConsumptionCardDataUseCaseImpl_Factory(
      Provider<GetForecastUseCase> getForecastUseCaseProvider,
      Provider<GetConsumptionUseCase> getConsumptionDataUseCaseProvider,
      Provider<GetSimilarHomesDataUseCase> getSimilarHomesDataUseCaseProvider,
      Provider<GetLocationUseCase> locationUcProvider,
      Provider<GetMonthToMonthComparisonUseCase> getMonthToMonthComparisonUseCaseProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<Translation> translationProvider) {
    this.getForecastUseCaseProvider = getForecastUseCaseProvider;
    this.getConsumptionDataUseCaseProvider = getConsumptionDataUseCaseProvider;
    this.getSimilarHomesDataUseCaseProvider = getSimilarHomesDataUseCaseProvider;
    this.locationUcProvider = locationUcProvider;
    this.getMonthToMonthComparisonUseCaseProvider = getMonthToMonthComparisonUseCaseProvider;
    this.getInsightsTabConfigUseCaseProvider = getInsightsTabConfigUseCaseProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public GetConsumptionCardDataUseCaseImpl get() {
    // Providers are asked in parameter order, each exactly once per call. A provider that fails
    // stops construction before the use case is created.
    return newInstance(getForecastUseCaseProvider.get(), getConsumptionDataUseCaseProvider.get(), getSimilarHomesDataUseCaseProvider.get(), locationUcProvider.get(), getMonthToMonthComparisonUseCaseProvider.get(), getInsightsTabConfigUseCaseProvider.get(), translationProvider.get());
  }

  public static GetConsumptionCardDataUseCaseImpl_Factory create(
      Provider<GetForecastUseCase> getForecastUseCaseProvider,
      Provider<GetConsumptionUseCase> getConsumptionDataUseCaseProvider,
      Provider<GetSimilarHomesDataUseCase> getSimilarHomesDataUseCaseProvider,
      Provider<GetLocationUseCase> locationUcProvider,
      Provider<GetMonthToMonthComparisonUseCase> getMonthToMonthComparisonUseCaseProvider,
      Provider<GetInsightsTabConfigUseCase> getInsightsTabConfigUseCaseProvider,
      Provider<Translation> translationProvider) {
    return new GetConsumptionCardDataUseCaseImpl_Factory(getForecastUseCaseProvider, getConsumptionDataUseCaseProvider, getSimilarHomesDataUseCaseProvider, locationUcProvider, getMonthToMonthComparisonUseCaseProvider, getInsightsTabConfigUseCaseProvider, translationProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that already hold the dependencies.
   * The order here must follow the use case constructor, so changing that constructor means
   * changing both this method and get().
   */
  public static GetConsumptionCardDataUseCaseImpl newInstance(
      GetForecastUseCase getForecastUseCase,
      GetConsumptionUseCase getConsumptionDataUseCase,
      GetSimilarHomesDataUseCase getSimilarHomesDataUseCase, GetLocationUseCase locationUc,
      GetMonthToMonthComparisonUseCase getMonthToMonthComparisonUseCase,
      GetInsightsTabConfigUseCase getInsightsTabConfigUseCase, Translation translation) {
    return new GetConsumptionCardDataUseCaseImpl(getForecastUseCase, getConsumptionDataUseCase, getSimilarHomesDataUseCase, locationUc, getMonthToMonthComparisonUseCase, getInsightsTabConfigUseCase, translation);
  }
}
