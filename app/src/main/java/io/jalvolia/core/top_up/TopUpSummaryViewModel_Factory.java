/*
 * Builds TopUpSummaryViewModel objects from a PerformTopUpUseCase, a Translation and a
 * SavedStateHandle. get() resolves the three providers and passes the values to newInstance, the
 * one place that calls the view model constructor, so every view model gets fresh lookups from all
 * three providers.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.top_up.data.PerformTopUpUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpSummaryViewModel_Factory implements Factory<TopUpSummaryViewModel> {
  private final Provider<PerformTopUpUseCase> performTopUpProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private TopUpSummaryViewModel_Factory(Provider<PerformTopUpUseCase> performTopUpProvider,
      Provider<Translation> translationProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.performTopUpProvider = performTopUpProvider;
    this.translationProvider = translationProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public TopUpSummaryViewModel get() {
    // The providers are resolved left to right, perform-top-up first and handle last, on every
    // call; nothing is cached between view models.
    return newInstance(performTopUpProvider.get(), translationProvider.get(), handleProvider.get());
  }

  public static TopUpSummaryViewModel_Factory create(
      Provider<PerformTopUpUseCase> performTopUpProvider,
      Provider<Translation> translationProvider, Provider<SavedStateHandle> handleProvider) {
    return new TopUpSummaryViewModel_Factory(performTopUpProvider, translationProvider, handleProvider);
  }

  /**
   * Parameter order matches the TopUpSummaryViewModel constructor, so the handle must stay last
   * here and in create.
   */
  public static TopUpSummaryViewModel newInstance(PerformTopUpUseCase performTopUp,
      Translation translation, SavedStateHandle handle) {
    return new TopUpSummaryViewModel(performTopUp, translation, handle);
  }
}
