/*
 * Fills the getTranslationUseCase field of an existing SmartChargeInsightsView from a Dagger
 * Provider. create wraps the provider. Each injectMembers call requests a value and passes it to
 * the static setter, which other injection code may also call with a ready use case.
 */
package io.jalvolia.core.ev.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class SmartChargeInsightsView_MembersInjector implements MembersInjector<SmartChargeInsightsView> {
  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private SmartChargeInsightsView_MembersInjector(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public void injectMembers(SmartChargeInsightsView instance) {
    // A new get() happens per injection, so whether views share one instance depends on the
    // provider's binding.
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
  }

  public static MembersInjector<SmartChargeInsightsView> create(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new SmartChargeInsightsView_MembersInjector(getTranslationUseCaseProvider);
  }

  public static void injectGetTranslationUseCase(SmartChargeInsightsView instance,
      GetTranslationUseCase getTranslationUseCase) {
    // Direct field write, so the field must be visible within this package; nothing here rejects
    // null.
    instance.getTranslationUseCase = getTranslationUseCase;
  }
}
