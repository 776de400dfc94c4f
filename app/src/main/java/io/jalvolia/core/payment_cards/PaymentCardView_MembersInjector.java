/*
 * Sets the translation field of a PaymentCardView. injectMembers obtains a value from the stored
 * provider and writes it through the static injectTranslation.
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
public final class PaymentCardView_MembersInjector implements MembersInjector<PaymentCardView> {
  private final Provider<Translation> translationProvider;

  private PaymentCardView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(PaymentCardView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<PaymentCardView> create(
      Provider<Translation> translationProvider) {
    return new PaymentCardView_MembersInjector(translationProvider);
  }

  // Assigns directly, so the view can be given a Translation without a provider.
  public static void injectTranslation(PaymentCardView instance, Translation translation) {
    instance.translation = translation;
  }
}
