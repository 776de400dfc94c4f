/*
 * Builds PVViewModel instances from providers of its four use cases. create stores the providers,
 * and get() pulls one value from each on every call and hands them to newInstance. newInstance
 * calls the constructor directly, so callers that already hold the four use cases can skip the
 * providers. Each get() call yields a new PVViewModel.
 */
package io.jalvolia.core.main_menu.ui.pv;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetPVCardUseCase;
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingCardDataUseCase;
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVUsageCardDataUseCase;
import io.jalvolia.core.weather.domain.usecase.GetWeatherUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PVViewModel_Factory implements Factory<PVViewModel> {
  private final Provider<GetPVCardUseCase> getPvCardUseCaseProvider;

  private final Provider<GetPVUsageCardDataUseCase> getPVUsageCardDataUseCaseProvider;

  private final Provider<GetPVSavingCardDataUseCase> getPVSavingCardDataUseCaseProvider;

  private final Provider<GetWeatherUseCase> getWeatherProvider;

  private PVViewModel_Factory(Provider<GetPVCardUseCase> getPvCardUseCaseProvider,
      Provider<GetPVUsageCardDataUseCase> getPVUsageCardDataUseCaseProvider,
      Provider<GetPVSavingCardDataUseCase> getPVSavingCardDataUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherProvider) {
    this.getPvCardUseCaseProvider = getPvCardUseCaseProvider;
    this.getPVUsageCardDataUseCaseProvider = getPVUsageCardDataUseCaseProvider;
    this.getPVSavingCardDataUseCaseProvider = getPVSavingCardDataUseCaseProvider;
    this.getWeatherProvider = getWeatherProvider;
  }

  // Providers are queried in constructor-parameter order: card, usage data, saving data, weather;
  // a provider that throws stops construction before any PVViewModel is created.
  @Override
  public PVViewModel get() {
    return newInstance(getPvCardUseCaseProvider.get(), getPVUsageCardDataUseCaseProvider.get(), getPVSavingCardDataUseCaseProvider.get(), getWeatherProvider.get());
  }

  public static PVViewModel_Factory create(Provider<GetPVCardUseCase> getPvCardUseCaseProvider,
      Provider<GetPVUsageCardDataUseCase> getPVUsageCardDataUseCaseProvider,
      Provider<GetPVSavingCardDataUseCase> getPVSavingCardDataUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherProvider) {
    return new PVViewModel_Factory(getPvCardUseCaseProvider, getPVUsageCardDataUseCaseProvider, getPVSavingCardDataUseCaseProvider, getWeatherProvider);
  }

  // Does no checks of its own; whatever the caller passes, including null, reaches the PVViewModel
  // constructor as is.
  public static PVViewModel newInstance(GetPVCardUseCase getPvCardUseCase,
      GetPVUsageCardDataUseCase getPVUsageCardDataUseCase,
      GetPVSavingCardDataUseCase getPVSavingCardDataUseCase, GetWeatherUseCase getWeather) {
    return new PVViewModel(getPvCardUseCase, getPVUsageCardDataUseCase, getPVSavingCardDataUseCase, getWeather);
  }
}
