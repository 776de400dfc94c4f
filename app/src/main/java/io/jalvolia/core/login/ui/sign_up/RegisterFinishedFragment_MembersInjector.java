/*
 * Fills the translation field of an existing RegisterFinishedFragment from a Dagger provider held
 * since create. injectMembers reads the provider and delegates the assignment to
 * injectTranslation.
 */
package io.jalvolia.core.login.ui.sign_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class RegisterFinishedFragment_MembersInjector implements MembersInjector<RegisterFinishedFragment> {
  private final Provider<Translation> translationProvider;

  private RegisterFinishedFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(RegisterFinishedFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<RegisterFinishedFragment> create(
      Provider<Translation> translationProvider) {
    return new RegisterFinishedFragment_MembersInjector(translationProvider);
  }

  /**
   * Assigns without any check, so a null from the provider leaves the fragment with a null
   * translation.
   */
  public static void injectTranslation(RegisterFinishedFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
