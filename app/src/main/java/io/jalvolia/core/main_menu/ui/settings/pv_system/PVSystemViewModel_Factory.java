/*
 * Builds PVSystemViewModel instances for dependency injection. Each get() call asks the three
 * stored providers for a value and passes them straight to the view model constructor through
 * newInstance. Outside code obtains the factory only through the static create method, because the
 * constructor is private.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class PVSystemViewModel_Factory implements Factory<PVSystemViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetTranslationUseCase> translationUseCaseProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private PVSystemViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetTranslationUseCase> translationUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public PVSystemViewModel get() {
    // Each call resolves all three providers again and builds a new view model, so whether the
    // dependencies are shared between view models depends on how those providers are scoped.
    return newInstance(locationRepositoryProvider.get(), translationUseCaseProvider.get(), appStructureRepositoryProvider.get());
  }

  public static PVSystemViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetTranslationUseCase> translationUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new PVSystemViewModel_Factory(locationRepositoryProvider, translationUseCaseProvider, appStructureRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly,
   * skipping the providers, in the same argument order as the constructor.
   */
  public static PVSystemViewModel newInstance(LocationRepository locationRepository,
      GetTranslationUseCase translationUseCase, AppStructureRepository appStructureRepository) {
    return new PVSystemViewModel(locationRepository, translationUseCase, appStructureRepository);
  }
}
