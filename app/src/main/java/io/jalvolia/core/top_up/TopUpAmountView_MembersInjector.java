/*
 * Fills the translation field of a TopUpAmountView that already exists. create keeps the provider,
 * and each injectMembers call reads it once and assigns the value through the static
 * injectTranslation.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpAmountView_MembersInjector implements MembersInjector<TopUpAmountView> {
  private final Provider<Translation> translationProvider;

  private TopUpAmountView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpAmountView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpAmountView> create(
      Provider<Translation> translationProvider) {
    return new TopUpAmountView_MembersInjector(translationProvider);
  }

  /**
   * Writes the field without any check, so passing null leaves the view with a null translation.
   */
  public static void injectTranslation(TopUpAmountView instance, Translation translation) {
    instance.translation = translation;
  }
}
