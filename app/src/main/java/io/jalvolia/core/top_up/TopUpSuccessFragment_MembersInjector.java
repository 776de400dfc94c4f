/*
 * Fills the four injected fields of a TopUpSuccessFragment: Translation, IsMeterDccUseCase,
 * FetchAndCacheBalanceUseCase and AnalyticsRepository. injectMembers resolves each provider in
 * that order and writes the value through a matching public static setter. create stores the
 * providers without resolving them, so the fragment gets its values only when injectMembers runs.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase;
import io.jalvolia.core.top_up.data.IsMeterDccUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpSuccessFragment_MembersInjector implements MembersInjector<TopUpSuccessFragment> {
  private final Provider<Translation> translationProvider;

  /**
   * Supplies the use case assigned to the fragment's isMeterDcc field.
   */
  private final Provider<IsMeterDccUseCase> isMeterDccProvider;

  /**
   * Supplies the balance use case, which comes from the main-menu top-up data package.
   */
  private final Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpSuccessFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<IsMeterDccUseCase> isMeterDccProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.isMeterDccProvider = isMeterDccProvider;
    this.fetchAndCacheBalanceProvider = fetchAndCacheBalanceProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpSuccessFragment instance) {
    // The four fields are set one at a time in a fixed order; if a later provider throws, the
    // fields set before it keep their values and the rest stay unset.
    injectTranslation(instance, translationProvider.get());
    injectIsMeterDcc(instance, isMeterDccProvider.get());
    injectFetchAndCacheBalance(instance, fetchAndCacheBalanceProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpSuccessFragment> create(
      Provider<Translation> translationProvider, Provider<IsMeterDccUseCase> isMeterDccProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Arguments are passed in the same order as the constructor parameters, so the fields line up
    // with their providers.
    return new TopUpSuccessFragment_MembersInjector(translationProvider, isMeterDccProvider, fetchAndCacheBalanceProvider, analyticsRepositoryProvider);
  }

  public static void injectTranslation(TopUpSuccessFragment instance,
      Translation translation) {
    instance.translation = translation;
  }

  /**
   * Writes one field with no check, so a caller using this directly can set it independently of
   * the other three.
   */
  public static void injectIsMeterDcc(TopUpSuccessFragment instance,
      IsMeterDccUseCase isMeterDcc) {
    instance.isMeterDcc = isMeterDcc;
  }

  public static void injectFetchAndCacheBalance(TopUpSuccessFragment instance,
      FetchAndCacheBalanceUseCase fetchAndCacheBalance) {
    instance.fetchAndCacheBalance = fetchAndCacheBalance;
  }

  public static void injectAnalyticsRepository(TopUpSuccessFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
