/*
 * Sets the translation field of a PaymentCardInputView. injectMembers obtains a value from the
 * stored provider and passes it to the static injectTranslation.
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
public final class PaymentCardInputView_MembersInjector implements MembersInjector<PaymentCardInputView> {
  private final Provider<Translation> translationProvider;

  private PaymentCardInputView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(PaymentCardInputView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<PaymentCardInputView> create(
      Provider<Translation> translationProvider) {
    return new PaymentCardInputView_MembersInjector(translationProvider);
  }

  // The field is written as given with no check, so a null Translation is stored as null.
  public static void injectTranslation(PaymentCardInputView instance, Translation translation) {
    instance.translation = translation;
  }
}
