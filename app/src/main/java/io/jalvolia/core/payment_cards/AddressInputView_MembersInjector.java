/*
 * Sets the translation field of an AddressInputView. injectMembers pulls a value from the stored
 * provider and passes it to the static injectTranslation.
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
public final class AddressInputView_MembersInjector implements MembersInjector<AddressInputView> {
  private final Provider<Translation> translationProvider;

  private AddressInputView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(AddressInputView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<AddressInputView> create(
      Provider<Translation> translationProvider) {
    return new AddressInputView_MembersInjector(translationProvider);
  }

  // Static, so a caller can set the field without a provider; the value is assigned as given, null
  // included.
  public static void injectTranslation(AddressInputView instance, Translation translation) {
    instance.translation = translation;
  }
}
