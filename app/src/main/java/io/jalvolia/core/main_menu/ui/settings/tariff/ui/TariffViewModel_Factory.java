/*
 * Builds TariffViewModel instances for dependency injection. The three providers (tariff
 * repository, translation use case and agreements use case) are stored once by create, because the
 * constructor is private. They are then read on each get(), and their values go to the constructor
 * through newInstance.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository;
import io.jalvolia.core.main_menu.ui.settings.usecase.FetchAgreementsUseCase;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class TariffViewModel_Factory implements Factory<TariffViewModel> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private final Provider<FetchAgreementsUseCase> fetchAgreementsUseCaseProvider;

  private TariffViewModel_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<FetchAgreementsUseCase> fetchAgreementsUseCaseProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
    this.fetchAgreementsUseCaseProvider = fetchAgreementsUseCaseProvider;
  }

  @Override
  public TariffViewModel get() {
    // The providers are read in the constructor's argument order, and a new view model is returned
    // on every call, because this class holds no cached instance.
    return newInstance(tariffRepositoryProvider.get(), getTranslationUseCaseProvider.get(), fetchAgreementsUseCaseProvider.get());
  }

  public static TariffViewModel_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider,
      Provider<FetchAgreementsUseCase> fetchAgreementsUseCaseProvider) {
    return new TariffViewModel_Factory(tariffRepositoryProvider, getTranslationUseCaseProvider, fetchAgreementsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the repository and both use cases build the view model
   * without providers; get() delegates here as well.
   */
  public static TariffViewModel newInstance(TariffRepository tariffRepository,
      GetTranslationUseCase getTranslationUseCase,
      FetchAgreementsUseCase fetchAgreementsUseCase) {
    return new TariffViewModel(tariffRepository, getTranslationUseCase, fetchAgreementsUseCase);
  }
}
