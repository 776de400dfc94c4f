/*
 * Sets the translation field of a PaymentCardsFragment. injectMembers asks the stored provider for
 * a value and writes it through the static injectTranslation.
 */
package io.jalvolia.core.payment_cards;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCardsFragment_MembersInjector implements MembersInjector<PaymentCardsFragment> {
  private final Provider<Translation> translationProvider;

  private PaymentCardsFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(PaymentCardsFragment instance) {
    // The provider is queried on every call, so injecting twice may assign a different Translation
    // each time.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<PaymentCardsFragment> create(
      Provider<Translation> translationProvider) {
    return new PaymentCardsFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(PaymentCardsFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
