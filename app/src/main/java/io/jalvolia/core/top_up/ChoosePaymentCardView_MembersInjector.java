/*
 * Fills the translation field of a ChoosePaymentCardView that already exists. create stores a
 * Translation provider, and each injectMembers call takes one value from it and passes it to the
 * static injectTranslation.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class ChoosePaymentCardView_MembersInjector implements MembersInjector<ChoosePaymentCardView> {
  private final Provider<Translation> translationProvider;

  private ChoosePaymentCardView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(ChoosePaymentCardView instance) {
    // get() runs once per call, so whether two views share a Translation depends on the provider's
    // binding, not on this class.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<ChoosePaymentCardView> create(
      Provider<Translation> translationProvider) {
    return new ChoosePaymentCardView_MembersInjector(translationProvider);
  }

  public static void injectTranslation(ChoosePaymentCardView instance, Translation translation) {
    instance.translation = translation;
  }
}
