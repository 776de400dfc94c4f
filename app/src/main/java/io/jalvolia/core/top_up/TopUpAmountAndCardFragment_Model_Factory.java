/*
 * Builds TopUpAmountAndCardFragment.Model instances from three providers: a SavedStateHandle, a
 * GetPaymentCardsUseCase and a Translation. get() reads them in that order and hands the values to
 * newInstance, which calls the Model constructor. Translation also reaches the fragment through
 * its members injector. Whether the Model and the fragment get the same Translation depends on how
 * that binding is scoped.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.payment_cards.data.GetPaymentCardsUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpAmountAndCardFragment_Model_Factory implements Factory<TopUpAmountAndCardFragment.Model> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<GetPaymentCardsUseCase> getCardsProvider;

  private final Provider<Translation> translationProvider;

  private TopUpAmountAndCardFragment_Model_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GetPaymentCardsUseCase> getCardsProvider,
      Provider<Translation> translationProvider) {
    this.handleProvider = handleProvider;
    this.getCardsProvider = getCardsProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public TopUpAmountAndCardFragment.Model get() {
    // A new Model comes from each get() call. Each provider is asked once per call.
    return newInstance(handleProvider.get(), getCardsProvider.get(), translationProvider.get());
  }

  public static TopUpAmountAndCardFragment_Model_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<GetPaymentCardsUseCase> getCardsProvider,
      Provider<Translation> translationProvider) {
    return new TopUpAmountAndCardFragment_Model_Factory(handleProvider, getCardsProvider, translationProvider);
  }

  /**
   * Parameter order (handle, use case, translation) matches the constructor and differs from the
   * order of the factory fields' uses elsewhere.
   */
  public static TopUpAmountAndCardFragment.Model newInstance(SavedStateHandle handle,
      GetPaymentCardsUseCase getCards, Translation translation) {
    return new TopUpAmountAndCardFragment.Model(handle, getCards, translation);
  }
}
