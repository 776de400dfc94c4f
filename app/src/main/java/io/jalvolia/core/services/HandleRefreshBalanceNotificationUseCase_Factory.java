/*
 * Builds HandleRefreshBalanceNotificationUseCase objects whose single dependency, a
 * FetchAndCacheBalanceUseCase, comes from a stored provider: create wraps the provider, and get
 * resolves it and calls newInstance.
 */
package io.jalvolia.core.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandleRefreshBalanceNotificationUseCase_Factory implements Factory<HandleRefreshBalanceNotificationUseCase> {
  private final Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider;

  private HandleRefreshBalanceNotificationUseCase_Factory(
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider) {
    this.fetchAndCacheBalanceProvider = fetchAndCacheBalanceProvider;
  }

  @Override
  public HandleRefreshBalanceNotificationUseCase get() {
    // Nothing is cached here: every get call resolves the provider again and constructs a new use
    // case object.
    return newInstance(fetchAndCacheBalanceProvider.get());
  }

  public static HandleRefreshBalanceNotificationUseCase_Factory create(
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider) {
    return new HandleRefreshBalanceNotificationUseCase_Factory(fetchAndCacheBalanceProvider);
  }

  // Direct constructor call for callers that already hold the dependency.
  public static HandleRefreshBalanceNotificationUseCase newInstance(
      FetchAndCacheBalanceUseCase fetchAndCacheBalance) {
    return new HandleRefreshBalanceNotificationUseCase(fetchAndCacheBalance);
  }
}
