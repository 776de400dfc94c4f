/*
 * Fills the Translation field of a TopUpErrorFragment. injectMembers takes one value from the
 * stored provider and passes it to the static injectTranslation, which can also be called directly
 * with a value already at hand.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpErrorFragment_MembersInjector implements MembersInjector<TopUpErrorFragment> {
  private final Provider<Translation> translationProvider;

  private TopUpErrorFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpErrorFragment instance) {
    // The provider is asked on every injection, so sharing depends on the provider's scope.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpErrorFragment> create(
      Provider<Translation> translationProvider) {
    return new TopUpErrorFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(TopUpErrorFragment instance,
      Translation translation) {
    instance.translation = translation;
  }
}
