/*
 * Fills the translation field of a TopUpActivity that already exists. Each injectMembers call
 * reads the stored provider once and hands the value to the static injectTranslation.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
  private final Provider<Translation> translationProvider;

  private TopUpActivity_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpActivity instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpActivity> create(
      Provider<Translation> translationProvider) {
    return new TopUpActivity_MembersInjector(translationProvider);
  }

  /**
   * Direct field write, so translation on TopUpActivity must be visible to this package.
   */
  public static void injectTranslation(TopUpActivity instance, Translation translation) {
    instance.translation = translation;
  }
}
