/*
 * Builds ConfirmAddressFragment.Model objects from an AddPaymentCardUseCase provider and a
 * SavedStateHandle provider. get fetches one value from each provider on every call and passes
 * them to newInstance, so each call yields a new Model. newInstance can also be called directly
 * with values already at hand.
 */
package io.jalvolia.core.payment_cards;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.payment_cards.data.AddPaymentCardUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmAddressFragment_Model_Factory implements Factory<ConfirmAddressFragment.Model> {
  private final Provider<AddPaymentCardUseCase> addCardProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private ConfirmAddressFragment_Model_Factory(Provider<AddPaymentCardUseCase> addCardProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.addCardProvider = addCardProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public ConfirmAddressFragment.Model get() {
    // Argument order follows the Model constructor: the use case first, then the handle.
    return newInstance(addCardProvider.get(), handleProvider.get());
  }

  public static ConfirmAddressFragment_Model_Factory create(
      Provider<AddPaymentCardUseCase> addCardProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new ConfirmAddressFragment_Model_Factory(addCardProvider, handleProvider);
  }

  public static ConfirmAddressFragment.Model newInstance(AddPaymentCardUseCase addCard,
      SavedStateHandle handle) {
    return new ConfirmAddressFragment.Model(addCard, handle);
  }
}
