/*
 * Assembles HomeProfileViewModel from seven dependencies, including the HomeProfileRepository,
 * LocationRepository, the similar-homes, location, home-wizard and yearly-estimate use cases, and
 * Features. Each dependency is held as a provider and queried only inside get(), which passes the
 * values to newInstance in constructor order. GetLocationUseCase, ShouldShowHomeWizardUseCase and
 * Features also feed HomeProfileRepositoryImpl_Factory. As a result, the view model and its
 * repository may receive the same or separate instances, depending on how those providers behave.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.ShouldShowHomeWizardUseCase;
import io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCase;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.features.toggle.Features;

public final class HomeProfileViewModel_Factory implements Factory<HomeProfileViewModel> {
  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider;

  private final Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Private; all seven providers arrive through create() and are only stored here.
   */
  private HomeProfileViewModel_Factory(
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider,
      Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider,
      Provider<Features> featuresProvider) {
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.fetchSimilarHomesDataUseCaseProvider = fetchSimilarHomesDataUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.shouldShowHomeWizardUseCaseProvider = shouldShowHomeWizardUseCaseProvider;
    this.yearlyEstimateUseCaseProvider = yearlyEstimateUseCaseProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public HomeProfileViewModel get() {
    // Builds a new view model on each call and queries every provider once in constructor order;
    // if a provider throws, construction stops before newInstance is reached.
    return newInstance(homeProfileRepositoryProvider.get(), locationRepositoryProvider.get(), fetchSimilarHomesDataUseCaseProvider.get(), getLocationUseCaseProvider.get(), shouldShowHomeWizardUseCaseProvider.get(), yearlyEstimateUseCaseProvider.get(), featuresProvider.get());
  }

  /**
   * Returns a factory holding the providers; no provider is called until get().
   */
  public static HomeProfileViewModel_Factory create(
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider,
      Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider,
      Provider<Features> featuresProvider) {
    return new HomeProfileViewModel_Factory(homeProfileRepositoryProvider, locationRepositoryProvider, fetchSimilarHomesDataUseCaseProvider, getLocationUseCaseProvider, shouldShowHomeWizardUseCaseProvider, yearlyEstimateUseCaseProvider, featuresProvider);
  }

  /**
   * Builds the view model directly from ready values, in the same order that get() passes them.
   */
  public static HomeProfileViewModel newInstance(HomeProfileRepository homeProfileRepository,
      LocationRepository locationRepository,
      FetchSimilarHomesDataUseCase fetchSimilarHomesDataUseCase,
      GetLocationUseCase getLocationUseCase,
      ShouldShowHomeWizardUseCase shouldShowHomeWizardUseCase,
      YearlyEstimateUseCase yearlyEstimateUseCase, Features features) {
    return new HomeProfileViewModel(homeProfileRepository, locationRepository, fetchSimilarHomesDataUseCase, getLocationUseCase, shouldShowHomeWizardUseCase, yearlyEstimateUseCase, features);
  }
}
