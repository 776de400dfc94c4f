/*
 * Builds PaymentCardsFragment.Model objects from a single GetPaymentCardsUseCase provider. get
 * fetches a use case on each call and passes it to newInstance, so each call returns a new Model.
 */
package io.jalvolia.core.payment_cards;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.payment_cards.data.GetPaymentCardsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCardsFragment_Model_Factory implements Factory<PaymentCardsFragment.Model> {
  private final Provider<GetPaymentCardsUseCase> getCardsProvider;

  private PaymentCardsFragment_Model_Factory(Provider<GetPaymentCardsUseCase> getCardsProvider) {
    this.getCardsProvider = getCardsProvider;
  }

  @Override
  public PaymentCardsFragment.Model get() {
    return newInstance(getCardsProvider.get());
  }

  public static PaymentCardsFragment_Model_Factory create(
      Provider<GetPaymentCardsUseCase> getCardsProvider) {
    return new PaymentCardsFragment_Model_Factory(getCardsProvider);
  }

  public static PaymentCardsFragment.Model newInstance(GetPaymentCardsUseCase getCards) {
    // The only dependency is the use case.
    return new PaymentCardsFragment.Model(getCards);
  }
}
