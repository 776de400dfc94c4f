/*
 * Fills the translation and analytics repository fields of a TopUpAmountAndCardFragment that
 * already exists. create stores one provider for each. injectMembers reads each provider once per
 * call, translation first, and assigns the values through the static setters. Those setters can
 * also be called on their own.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpAmountAndCardFragment_MembersInjector implements MembersInjector<TopUpAmountAndCardFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpAmountAndCardFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpAmountAndCardFragment instance) {
    // If the translation provider throws, the analytics field is never assigned in this call.
    injectTranslation(instance, translationProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpAmountAndCardFragment> create(
      Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TopUpAmountAndCardFragment_MembersInjector(translationProvider, analyticsRepositoryProvider);
  }

  /**
   * Plain field write, so translation on the fragment cannot be private.
   */
  public static void injectTranslation(TopUpAmountAndCardFragment instance, Translation translation) {
    instance.translation = translation;
  }

  /**
   * Independent of injectTranslation. Calling only one leaves the other field as it was.
   */
  public static void injectAnalyticsRepository(TopUpAmountAndCardFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
