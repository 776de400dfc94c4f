/*
 * Assembles HomeProfileRepositoryImpl from six dependencies, among them a HomeProfileDataSource,
 * PreferenceManager, Features and GetLocationUseCase. create() stores one provider per dependency,
 * and get() pulls a value from each in constructor order and passes them to newInstance, which
 * calls the constructor. The repository receives its data source only as the HomeProfileDataSource
 * type, so the provider of that type decides which concrete source it gets.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.ShouldShowHomeWizardUseCase;
import io.jalvolia.appstructure.domain.usecase.ShouldShowPersonalisedImagesUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.features.toggle.Features;

public final class HomeProfileRepositoryImpl_Factory implements Factory<HomeProfileRepositoryImpl> {
  private final Provider<HomeProfileDataSource> homeProfileDataSourceProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider;

  private final Provider<ShouldShowPersonalisedImagesUseCase> shouldShowPersonalisedImagesUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  /**
   * Private; create() is the only way to obtain the factory.
   */
  private HomeProfileRepositoryImpl_Factory(
      Provider<HomeProfileDataSource> homeProfileDataSourceProvider,
      Provider<PreferenceManager> prefsProvider, Provider<Features> featuresProvider,
      Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider,
      Provider<ShouldShowPersonalisedImagesUseCase> shouldShowPersonalisedImagesUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.homeProfileDataSourceProvider = homeProfileDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.featuresProvider = featuresProvider;
    this.shouldShowHomeWizardUseCaseProvider = shouldShowHomeWizardUseCaseProvider;
    this.shouldShowPersonalisedImagesUseCaseProvider = shouldShowPersonalisedImagesUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public HomeProfileRepositoryImpl get() {
    // Nothing here caches the result, so repeated get() calls build separate repositories, each
    // from whatever the six providers return at that moment.
    return newInstance(homeProfileDataSourceProvider.get(), prefsProvider.get(), featuresProvider.get(), shouldShowHomeWizardUseCaseProvider.get(), shouldShowPersonalisedImagesUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  /**
   * Wraps the six providers in a new factory; none of them is called until get().
   */
  public static HomeProfileRepositoryImpl_Factory create(
      Provider<HomeProfileDataSource> homeProfileDataSourceProvider,
      Provider<PreferenceManager> prefsProvider, Provider<Features> featuresProvider,
      Provider<ShouldShowHomeWizardUseCase> shouldShowHomeWizardUseCaseProvider,
      Provider<ShouldShowPersonalisedImagesUseCase> shouldShowPersonalisedImagesUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new HomeProfileRepositoryImpl_Factory(homeProfileDataSourceProvider, prefsProvider, featuresProvider, shouldShowHomeWizardUseCaseProvider, shouldShowPersonalisedImagesUseCaseProvider, getLocationUseCaseProvider);
  }

  /**
   * Builds the repository from values already in hand; get() delegates here so construction
   * happens in one place.
   */
  public static HomeProfileRepositoryImpl newInstance(HomeProfileDataSource homeProfileDataSource,
      PreferenceManager prefs, Features features,
      ShouldShowHomeWizardUseCase shouldShowHomeWizardUseCase,
      ShouldShowPersonalisedImagesUseCase shouldShowPersonalisedImagesUseCase,
      GetLocationUseCase getLocationUseCase) {
    return new HomeProfileRepositoryImpl(homeProfileDataSource, prefs, features, shouldShowHomeWizardUseCase, shouldShowPersonalisedImagesUseCase, getLocationUseCase);
  }
}
