/*
 * Fills the two injected fields of a TopUpCheckTicketFragment. injectMembers reads a Translation
 * and then an AnalyticsRepository from the stored providers and writes each through its own public
 * static setter, so either field can also be set on its own.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpCheckTicketFragment_MembersInjector implements MembersInjector<TopUpCheckTicketFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpCheckTicketFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpCheckTicketFragment instance) {
    // Translation is fetched and assigned before the analytics provider is used; if that provider
    // throws, the fragment keeps its Translation and has no repository.
    injectTranslation(instance, translationProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpCheckTicketFragment> create(
      Provider<Translation> translationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The constructor is private, so create is the only way to build this from outside; it stores
    // the providers and resolves nothing until injectMembers runs.
    return new TopUpCheckTicketFragment_MembersInjector(translationProvider, analyticsRepositoryProvider);
  }

  public static void injectTranslation(TopUpCheckTicketFragment instance,
      Translation translation) {
    instance.translation = translation;
  }

  public static void injectAnalyticsRepository(TopUpCheckTicketFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
