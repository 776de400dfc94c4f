/*
 * Fills the Translation field of a TopUpCardsFragment. injectMembers takes one value from the
 * stored provider and passes it to the static injectTranslation, which callers can also use
 * directly with a value they already hold.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpCardsFragment_MembersInjector implements MembersInjector<TopUpCardsFragment> {
  private final Provider<Translation> translationProvider;

  private TopUpCardsFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpCardsFragment instance) {
    // The provider is asked on every call, so whether fragments share one Translation depends on
    // how that provider is scoped.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpCardsFragment> create(
      Provider<Translation> translationProvider) {
    return new TopUpCardsFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(TopUpCardsFragment instance,
      Translation translation) {
    instance.translation = translation;
  }
}
