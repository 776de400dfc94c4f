/*
 * Sets the translation field of an AddPaymentCardFragment from a Translation provider. create
 * wraps the provider, and each injectMembers call asks it for one value and hands that to the
 * static injectTranslation, which writes the field directly.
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
public final class AddPaymentCardFragment_MembersInjector implements MembersInjector<AddPaymentCardFragment> {
  private final Provider<Translation> translationProvider;

  private AddPaymentCardFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(AddPaymentCardFragment instance) {
    // The provider is asked again on every injection, so whether repeated injections share one
    // Translation depends on how that provider is scoped.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<AddPaymentCardFragment> create(
      Provider<Translation> translationProvider) {
    return new AddPaymentCardFragment_MembersInjector(translationProvider);
  }

  public static void injectTranslation(AddPaymentCardFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
