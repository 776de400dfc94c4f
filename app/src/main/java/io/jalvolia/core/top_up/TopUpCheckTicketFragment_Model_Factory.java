/*
 * Builds TopUpCheckTicketFragment.Model objects from a SavedStateHandle and a
 * GetNextTopUpActionUseCase. get() resolves both providers and hands the values to newInstance,
 * which calls the Model constructor.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.top_up.data.GetNextTopUpActionUseCase;

public final class TopUpCheckTicketFragment_Model_Factory implements Factory<TopUpCheckTicketFragment.Model> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<GetNextTopUpActionUseCase> getNextActionProvider;

  private TopUpCheckTicketFragment_Model_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GetNextTopUpActionUseCase> getNextActionProvider) {
    this.handleProvider = handleProvider;
    this.getNextActionProvider = getNextActionProvider;
  }

  @Override
  public TopUpCheckTicketFragment.Model get() {
    // Both providers are resolved on every call, handle first, so each Model gets whatever the
    // providers return at that moment.
    return newInstance(handleProvider.get(), getNextActionProvider.get());
  }

  public static TopUpCheckTicketFragment_Model_Factory create(
      Provider<SavedStateHandle> handleProvider,
      Provider<GetNextTopUpActionUseCase> getNextActionProvider) {
    return new TopUpCheckTicketFragment_Model_Factory(handleProvider, getNextActionProvider);
  }

  /**
   * Arguments go to the Model constructor in the same order, handle first and then the next-action
   * use case.
   */
  public static TopUpCheckTicketFragment.Model newInstance(SavedStateHandle handle,
      GetNextTopUpActionUseCase getNextAction) {
    return new TopUpCheckTicketFragment.Model(handle, getNextAction);
  }
}
