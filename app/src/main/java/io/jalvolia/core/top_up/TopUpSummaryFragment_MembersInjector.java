/*
 * Fills the two injected fields of a TopUpSummaryFragment. injectMembers reads a Translation and
 * then an AnalyticsRepository from the stored providers and writes each through its own public
 * static setter, which callers can also use directly.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpSummaryFragment_MembersInjector implements MembersInjector<TopUpSummaryFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpSummaryFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpSummaryFragment instance) {
    // Translation is set first; if the analytics provider then throws, the fragment keeps that
    // Translation and has no repository.
    injectTranslation(instance, translationProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpSummaryFragment> create(
      Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The constructor is private, so this is the only way in; it stores the providers and resolves
    // them only in injectMembers.
    return new TopUpSummaryFragment_MembersInjector(translationProvider, analyticsRepositoryProvider);
  }

  public static void injectTranslation(TopUpSummaryFragment instance,
      Translation translation) {
    instance.translation = translation;
  }

  public static void injectAnalyticsRepository(TopUpSummaryFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
