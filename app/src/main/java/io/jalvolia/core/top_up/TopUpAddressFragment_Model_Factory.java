/*
 * Builds TopUpAddressFragment.Model instances. create stores a provider for the
 * AddPaymentCardUseCase and one for the SavedStateHandle. get() reads both and passes them to
 * newInstance, which calls the Model constructor. No value is requested until get() runs.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.payment_cards.data.AddPaymentCardUseCase;

public final class TopUpAddressFragment_Model_Factory implements Factory<TopUpAddressFragment.Model> {
  private final Provider<AddPaymentCardUseCase> addPaymentCardUseCaseProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private TopUpAddressFragment_Model_Factory(
      Provider<AddPaymentCardUseCase> addPaymentCardUseCaseProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.addPaymentCardUseCaseProvider = addPaymentCardUseCaseProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public TopUpAddressFragment.Model get() {
    // Arguments go in the use case first and then the handle, matching the constructor. Swapping
    // the providers would not compile, because the types differ.
    return newInstance(addPaymentCardUseCaseProvider.get(), handleProvider.get());
  }

  public static TopUpAddressFragment_Model_Factory create(
      Provider<AddPaymentCardUseCase> addPaymentCardUseCaseProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new TopUpAddressFragment_Model_Factory(addPaymentCardUseCaseProvider, handleProvider);
  }

  /**
   * Static entry point that needs no factory or provider, for callers that already hold both
   * dependencies.
   */
  public static TopUpAddressFragment.Model newInstance(
      AddPaymentCardUseCase addPaymentCardUseCase, SavedStateHandle handle) {
    return new TopUpAddressFragment.Model(addPaymentCardUseCase, handle);
  }
}
