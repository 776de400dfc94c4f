/*
 * Sets the translation field of a TopUpFuelFragment from a Dagger provider: injectMembers reads
 * the provider once per call and hands the value to the static injectTranslation. That method
 * writes the field directly, so the field must be visible from this package.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpFuelFragment_MembersInjector implements MembersInjector<TopUpFuelFragment> {
  private final Provider<Translation> translationProvider;

  private TopUpFuelFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpFuelFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpFuelFragment> create(
      Provider<Translation> translationProvider) {
    return new TopUpFuelFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(TopUpFuelFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
