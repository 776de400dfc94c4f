/*
 * Builds HighResDataConsentViewModel instances for Dagger. It keeps one Provider for each
 * constructor dependency. Each get() call asks every provider for a value and passes the three
 * results, in order, to newInstance, which calls the constructor. create only wraps the providers,
 * so the factory holds no view model of its own. Whether repeated get() calls share use cases
 * depends on what the providers return.
 */
package io.jalvolia.core.consent.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase;
import io.jalvolia.core.consent.domain.usecase.UserApprovedHighResDataUseCase;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HighResDataConsentViewModel_Factory implements Factory<HighResDataConsentViewModel> {
  private final Provider<UserApprovedHighResDataUseCase> userApprovedHighResDataUseCaseProvider;

  private final Provider<UpdateConsentUseCase> updateConsentUseCaseProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private HighResDataConsentViewModel_Factory(
      Provider<UserApprovedHighResDataUseCase> userApprovedHighResDataUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.userApprovedHighResDataUseCaseProvider = userApprovedHighResDataUseCaseProvider;
    this.updateConsentUseCaseProvider = updateConsentUseCaseProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public HighResDataConsentViewModel get() {
    // The providers are read in constructor-parameter order, and a fresh view model is built on
    // every call; nothing is cached here.
    return newInstance(userApprovedHighResDataUseCaseProvider.get(), updateConsentUseCaseProvider.get(), getTranslationUseCaseProvider.get());
  }

  public static HighResDataConsentViewModel_Factory create(
      Provider<UserApprovedHighResDataUseCase> userApprovedHighResDataUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new HighResDataConsentViewModel_Factory(userApprovedHighResDataUseCaseProvider, updateConsentUseCaseProvider, getTranslationUseCaseProvider);
  }

  // Static, so callers that already hold the three use cases can build the view model without
  // providers.
  public static HighResDataConsentViewModel newInstance(
      UserApprovedHighResDataUseCase userApprovedHighResDataUseCase,
      UpdateConsentUseCase updateConsentUseCase, GetTranslationUseCase getTranslationUseCase) {
    return new HighResDataConsentViewModel(userApprovedHighResDataUseCase, updateConsentUseCase, getTranslationUseCase);
  }
}
