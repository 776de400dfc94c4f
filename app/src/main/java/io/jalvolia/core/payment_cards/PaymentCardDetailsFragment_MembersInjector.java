/*
 * Sets the translation field of a PaymentCardDetailsFragment. injectMembers takes a value from the
 * stored provider and passes it to the static injectTranslation, which assigns it.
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
public final class PaymentCardDetailsFragment_MembersInjector implements MembersInjector<PaymentCardDetailsFragment> {
  private final Provider<Translation> translationProvider;

  private PaymentCardDetailsFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(PaymentCardDetailsFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<PaymentCardDetailsFragment> create(
      Provider<Translation> translationProvider) {
    return new PaymentCardDetailsFragment_MembersInjector(translationProvider);
  }

  // Assigns the value directly, so it can be called on its own without building an injector.
  public static void injectTranslation(PaymentCardDetailsFragment instance,
      Translation translation) {
    instance.translation = translation;
  }
}
