/*
 * Constructs ClaimRequestViewModel for Dagger from a ClaimRequestRepository and a
 * GetTranslationUseCase, each read from a provider stored at construction. Each get call reads
 * both providers, so each view model receives whatever the providers return at that moment.
 * newInstance then passes the repository and then the translation use case to the constructor.
 * ClaimRequestViewModel_HiltModules registers the class under its key so Hilt can find it.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestRepository;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class ClaimRequestViewModel_Factory implements Factory<ClaimRequestViewModel> {
  private final Provider<ClaimRequestRepository> claimRequestRepositoryProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private ClaimRequestViewModel_Factory(
      Provider<ClaimRequestRepository> claimRequestRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.claimRequestRepositoryProvider = claimRequestRepositoryProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public ClaimRequestViewModel get() {
    // Every call returns a new view model, and keeping one alive across configuration changes is
    // left to the ViewModel store that requests it.
    return newInstance(claimRequestRepositoryProvider.get(), getTranslationUseCaseProvider.get());
  }

  public static ClaimRequestViewModel_Factory create(
      Provider<ClaimRequestRepository> claimRequestRepositoryProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new ClaimRequestViewModel_Factory(claimRequestRepositoryProvider, getTranslationUseCaseProvider);
  }

  public static ClaimRequestViewModel newInstance(
      ClaimRequestRepository claimRequestRepository, GetTranslationUseCase getTranslationUseCase) {
    return new ClaimRequestViewModel(claimRequestRepository, getTranslationUseCase);
  }
}
