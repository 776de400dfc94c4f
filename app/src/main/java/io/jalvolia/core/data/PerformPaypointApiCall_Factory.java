/*
 * Supplies PerformPaypointApiCall objects to Dagger from two providers, one for Translation and
 * one for CrashlyticsTracker, captured once by create. Each get() reads both providers and passes
 * the results to newInstance, which runs the constructor, so this factory caches no instance.
 */
package io.jalvolia.core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.trackers.CrashlyticsTracker;
import io.jalvolia.eliqmodels.translation.Translation;

public final class PerformPaypointApiCall_Factory implements Factory<PerformPaypointApiCall> {
  private final Provider<Translation> translationProvider;

  private final Provider<CrashlyticsTracker> crashlyticsProvider;

  private PerformPaypointApiCall_Factory(Provider<Translation> translationProvider,
      Provider<CrashlyticsTracker> crashlyticsProvider) {
    this.translationProvider = translationProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public PerformPaypointApiCall get() {
    // The providers are read in argument order, translation first and then crashlytics, on every
    // call.
    return newInstance(translationProvider.get(), crashlyticsProvider.get());
  }

  public static PerformPaypointApiCall_Factory create(
      Provider<Translation> translationProvider,
      Provider<CrashlyticsTracker> crashlyticsProvider) {
    return new PerformPaypointApiCall_Factory(translationProvider, crashlyticsProvider);
  }

  /**
   * Lets code that already holds both dependencies build the object without going through
   * providers.
   */
  public static PerformPaypointApiCall newInstance(Translation translation,
      CrashlyticsTracker crashlytics) {
    return new PerformPaypointApiCall(translation, crashlytics);
  }
}
