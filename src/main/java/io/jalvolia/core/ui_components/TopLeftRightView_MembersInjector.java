/*
 * Injects a GetSettingsItemsUseCase into an existing TopLeftRightView. create stores the provider,
 * and each injectMembers call takes one use case from it and passes it to
 * injectSettingsItemsUseCase, which assigns the view's settingsItemsUseCase field directly.
 */
package io.jalvolia.core.ui_components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopLeftRightView_MembersInjector implements MembersInjector<TopLeftRightView> {
  private final Provider<GetSettingsItemsUseCase> settingsItemsUseCaseProvider;

  private TopLeftRightView_MembersInjector(
      Provider<GetSettingsItemsUseCase> settingsItemsUseCaseProvider) {
    this.settingsItemsUseCaseProvider = settingsItemsUseCaseProvider;
  }

  @Override
  public void injectMembers(TopLeftRightView instance) {
    // Repeated calls overwrite the field with the provider's latest value, and the view's
    // constructor always runs before any assignment here.
    injectSettingsItemsUseCase(instance, settingsItemsUseCaseProvider.get());
  }

  public static MembersInjector<TopLeftRightView> create(
      Provider<GetSettingsItemsUseCase> settingsItemsUseCaseProvider) {
    return new TopLeftRightView_MembersInjector(settingsItemsUseCaseProvider);
  }

  public static void injectSettingsItemsUseCase(TopLeftRightView instance,
      GetSettingsItemsUseCase settingsItemsUseCase) {
    instance.settingsItemsUseCase = settingsItemsUseCase;
  }
}
