/*
 * Fills the translation field of a GuestTopUpFragment that already exists. create stores the
 * provider, and each injectMembers call reads it once and assigns the result through the static
 * injectTranslation.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class GuestTopUpFragment_MembersInjector implements MembersInjector<GuestTopUpFragment> {
  private final Provider<Translation> translationProvider;

  private GuestTopUpFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(GuestTopUpFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<GuestTopUpFragment> create(
      Provider<Translation> translationProvider) {
    return new GuestTopUpFragment_MembersInjector(translationProvider);
  }

  /**
   * Writes the field directly, so translation must not be private. Callers that already hold a
   * Translation can use this without a provider.
   */
  public static void injectTranslation(GuestTopUpFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
