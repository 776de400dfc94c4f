/*
 * Creates PaymentCardDetailsFragment.Model objects from four providers: a make-default use case, a
 * delete use case, a SavedStateHandle and a Translation. create only stores the providers. Each
 * get call draws one value from every provider and forwards them to newInstance, which calls the
 * Model constructor, so every call returns a separate Model.
 */
package io.jalvolia.core.payment_cards;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.payment_cards.data.DeletePaymentCardUseCase;
import io.jalvolia.core.payment_cards.data.MakePaymentCardDefaultUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCardDetailsFragment_Model_Factory implements Factory<PaymentCardDetailsFragment.Model> {
  private final Provider<MakePaymentCardDefaultUseCase> makeCardDefaultProvider;

  private final Provider<DeletePaymentCardUseCase> deleteCardProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<Translation> translationProvider;

  private PaymentCardDetailsFragment_Model_Factory(
      Provider<MakePaymentCardDefaultUseCase> makeCardDefaultProvider,
      Provider<DeletePaymentCardUseCase> deleteCardProvider,
      Provider<SavedStateHandle> handleProvider, Provider<Translation> translationProvider) {
    this.makeCardDefaultProvider = makeCardDefaultProvider;
    this.deleteCardProvider = deleteCardProvider;
    this.handleProvider = handleProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public PaymentCardDetailsFragment.Model get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // makeCardDefault, deleteCard, handle, translation; if one throws, the later ones are not
    // asked.
    return newInstance(makeCardDefaultProvider.get(), deleteCardProvider.get(), handleProvider.get(), translationProvider.get());
  }

  public static PaymentCardDetailsFragment_Model_Factory create(
      Provider<MakePaymentCardDefaultUseCase> makeCardDefaultProvider,
      Provider<DeletePaymentCardUseCase> deleteCardProvider,
      Provider<SavedStateHandle> handleProvider, Provider<Translation> translationProvider) {
    return new PaymentCardDetailsFragment_Model_Factory(makeCardDefaultProvider, deleteCardProvider, handleProvider, translationProvider);
  }

  public static PaymentCardDetailsFragment.Model newInstance(
      MakePaymentCardDefaultUseCase makeCardDefault, DeletePaymentCardUseCase deleteCard,
      SavedStateHandle handle, Translation translation) {
    // Parameters must stay in the constructor's order; the two use cases have different types, so
    // swapping them fails to compile rather than silently misbinding.
    return new PaymentCardDetailsFragment.Model(makeCardDefault, deleteCard, handle, translation);
  }
}
