/*
 * Builds TopUpCardsFragment.Model objects. get() takes a GetTopUpCardsUseCase from the stored
 * provider and passes it to newInstance, the one place where the Model constructor is called.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.top_up.data.GetTopUpCardsUseCase;

public final class TopUpCardsFragment_Model_Factory implements Factory<TopUpCardsFragment.Model> {
  private final Provider<GetTopUpCardsUseCase> getCardsProvider;

  private TopUpCardsFragment_Model_Factory(Provider<GetTopUpCardsUseCase> getCardsProvider) {
    this.getCardsProvider = getCardsProvider;
  }

  @Override
  public TopUpCardsFragment.Model get() {
    // Each call builds a new Model and asks the provider again, so no Model is cached here.
    return newInstance(getCardsProvider.get());
  }

  public static TopUpCardsFragment_Model_Factory create(
      Provider<GetTopUpCardsUseCase> getCardsProvider) {
    return new TopUpCardsFragment_Model_Factory(getCardsProvider);
  }

  public static TopUpCardsFragment.Model newInstance(GetTopUpCardsUseCase getCards) {
    return new TopUpCardsFragment.Model(getCards);
  }
}
