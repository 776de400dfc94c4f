/*
 * Fills the two injected fields of a TopUpPaymentFragment. injectMembers reads a Translation and
 * then an AnalyticsRepository from the stored providers and writes each through its own public
 * static setter, so either field can be set separately.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpPaymentFragment_MembersInjector implements MembersInjector<TopUpPaymentFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpPaymentFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpPaymentFragment instance) {
    // Translation is assigned before the analytics provider is asked; if that provider throws, the
    // fragment is left with a Translation and no repository.
    injectTranslation(instance, translationProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpPaymentFragment> create(
      Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The private constructor leaves create as the only entry point; it only stores the providers,
    // and nothing is resolved until injectMembers is called.
    return new TopUpPaymentFragment_MembersInjector(translationProvider, analyticsRepositoryProvider);
  }

  public static void injectTranslation(TopUpPaymentFragment instance,
      Translation translation) {
    instance.translation = translation;
  }

  public static void injectAnalyticsRepository(TopUpPaymentFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
