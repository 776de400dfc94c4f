/*
 * Fills the getTranslationUseCase field of an existing SmartChargeView from a Dagger Provider.
 * create wraps the provider. Each injectMembers call pulls a value and hands it to the static
 * setter, which can also be used directly with an instance already at hand.
 */
package io.jalvolia.core.ev.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class SmartChargeView_MembersInjector implements MembersInjector<SmartChargeView> {
  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private SmartChargeView_MembersInjector(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public void injectMembers(SmartChargeView instance) {
    // Provider is queried again on each call; sharing depends on its binding.
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
  }

  public static MembersInjector<SmartChargeView> create(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new SmartChargeView_MembersInjector(getTranslationUseCaseProvider);
  }

  public static void injectGetTranslationUseCase(SmartChargeView instance,
      GetTranslationUseCase getTranslationUseCase) {
    // Direct field write requiring package visibility; null passes through unchanged.
    instance.getTranslationUseCase = getTranslationUseCase;
  }
}
