/*
 * Fills the getTranslationUseCase field of an EvStatusView that already exists, using a Dagger
 * Provider. create wraps the provider. Each injectMembers call asks the provider for a value and
 * passes it to the static setter, which also accepts a ready instance directly.
 */
package io.jalvolia.core.ev.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class EvStatusView_MembersInjector implements MembersInjector<EvStatusView> {
  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private EvStatusView_MembersInjector(Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public void injectMembers(EvStatusView instance) {
    // Calls get() again on each injection, so sharing across views depends on the provider's
    // binding.
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
  }

  public static MembersInjector<EvStatusView> create(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new EvStatusView_MembersInjector(getTranslationUseCaseProvider);
  }

  public static void injectGetTranslationUseCase(EvStatusView instance,
      GetTranslationUseCase getTranslationUseCase) {
    // Writes the field directly, so the field must be visible within this package; null is stored
    // as given.
    instance.getTranslationUseCase = getTranslationUseCase;
  }
}
