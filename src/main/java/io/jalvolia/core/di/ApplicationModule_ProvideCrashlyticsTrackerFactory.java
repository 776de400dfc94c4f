/*
 * Exposes a CrashlyticsTrackerImpl as the CrashlyticsTracker type by passing the implementation
 * from its provider through ApplicationModule.provideCrashlyticsTracker. Code that asks for the
 * interface receives whatever the module returns for that implementation.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.analytics.trackers.CrashlyticsTracker;
import io.jalvolia.analytics.trackers.CrashlyticsTrackerImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCrashlyticsTrackerFactory implements Factory<CrashlyticsTracker> {
  private final ApplicationModule module;

  // Provider of the concrete implementation; its scoping, not this factory, decides whether the
  // same implementation is reused.
  private final Provider<CrashlyticsTrackerImpl> implProvider;

  private ApplicationModule_ProvideCrashlyticsTrackerFactory(ApplicationModule module,
      Provider<CrashlyticsTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CrashlyticsTracker get() {
    return provideCrashlyticsTracker(module, implProvider.get());
  }

  public static ApplicationModule_ProvideCrashlyticsTrackerFactory create(ApplicationModule module,
      Provider<CrashlyticsTrackerImpl> implProvider) {
    return new ApplicationModule_ProvideCrashlyticsTrackerFactory(module, implProvider);
  }

  // Throws a NullPointerException when the module returns null.
  public static CrashlyticsTracker provideCrashlyticsTracker(ApplicationModule instance,
      CrashlyticsTrackerImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsTracker(impl));
  }
}
