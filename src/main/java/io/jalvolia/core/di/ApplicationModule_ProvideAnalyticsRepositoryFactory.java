/*
 * Produces the AnalyticsRepository by passing the CrashlyticsTracker from its provider into
 * ApplicationModule.provideAnalyticsRepository, then null-checking the result. The factory stores
 * only the module and that provider.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.trackers.CrashlyticsTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final ApplicationModule module;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private ApplicationModule_ProvideAnalyticsRepositoryFactory(ApplicationModule module,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.module = module;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // The tracker is fetched from its provider on each call, so that provider's scoping decides
    // whether each repository receives a shared tracker or a new one.
    return provideAnalyticsRepository(module, crashlyticsTrackerProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsRepositoryFactory create(
      ApplicationModule module, Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new ApplicationModule_ProvideAnalyticsRepositoryFactory(module, crashlyticsTrackerProvider);
  }

  // Throws a NullPointerException when the module returns null instead of a repository.
  public static AnalyticsRepository provideAnalyticsRepository(ApplicationModule instance,
      CrashlyticsTracker crashlyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(crashlyticsTracker));
  }
}
