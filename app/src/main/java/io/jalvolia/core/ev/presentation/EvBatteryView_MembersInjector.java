/*
 * Fills the getTranslationUseCase field of an EvBatteryView that already exists, using a Dagger
 * Provider. create wraps the provider. Each injectMembers call then asks the provider for a value
 * and passes it to the static setter, which can also be called directly with a ready instance.
 */
package io.jalvolia.core.ev.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

public final class EvBatteryView_MembersInjector implements MembersInjector<EvBatteryView> {
  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private EvBatteryView_MembersInjector(Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public void injectMembers(EvBatteryView instance) {
    // Calls get() again on every injection. Whether two views share one use case depends on the
    // provider's binding, not on this class.
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
  }

  public static MembersInjector<EvBatteryView> create(
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new EvBatteryView_MembersInjector(getTranslationUseCaseProvider);
  }

  public static void injectGetTranslationUseCase(EvBatteryView instance,
      GetTranslationUseCase getTranslationUseCase) {
    // Assigns the field directly, so the field must be visible within this package; a null value
    // is stored as given.
    instance.getTranslationUseCase = getTranslationUseCase;
  }
}
