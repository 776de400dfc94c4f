/*
 * Builds GetTransactionsUseCase from a HomeDataSource, the use case that observes the current
 * billing account id, and a CrashlyticsTracker. create stores the three providers. get resolves
 * them in that order and passes them to newInstance, which calls the constructor. Unlike the
 * balance factories in this package, this one takes no EliqApi or BalanceDao; its data dependency
 * is HomeDataSource.
 */
package io.jalvolia.core.main_menu.ui.top_up.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.trackers.CrashlyticsTracker;
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource;
import io.jalvolia.core.usecase.billingaccount.ObserveCurrentBillingAccountIdUseCase;

public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  private final Provider<HomeDataSource> dataSourceProvider;

  /**
   * Takes ObserveCurrentBillingAccountIdUseCase, whereas FetchAndCacheBalanceUseCase_Factory takes
   * GetCurrentBillingAccountIdUseCase.
   */
  private final Provider<ObserveCurrentBillingAccountIdUseCase> observeBillingAccountIdProvider;

  /**
   * The tracker is a constructor dependency, so a CrashlyticsTracker binding has to exist wherever
   * this factory is wired in.
   */
  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private GetTransactionsUseCase_Factory(Provider<HomeDataSource> dataSourceProvider,
      Provider<ObserveCurrentBillingAccountIdUseCase> observeBillingAccountIdProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.observeBillingAccountIdProvider = observeBillingAccountIdProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    // All three providers are resolved on every call, and a fresh use case is returned each time.
    return newInstance(dataSourceProvider.get(), observeBillingAccountIdProvider.get(), crashlyticsTrackerProvider.get());
  }

  public static GetTransactionsUseCase_Factory create(Provider<HomeDataSource> dataSourceProvider,
      Provider<ObserveCurrentBillingAccountIdUseCase> observeBillingAccountIdProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new GetTransactionsUseCase_Factory(dataSourceProvider, observeBillingAccountIdProvider, crashlyticsTrackerProvider);
  }

  public static GetTransactionsUseCase newInstance(HomeDataSource dataSource,
      ObserveCurrentBillingAccountIdUseCase observeBillingAccountId,
      CrashlyticsTracker crashlyticsTracker) {
    // The parameter order of data source, billing-account observer and tracker must match the
    // constructor.
    return new GetTransactionsUseCase(dataSource, observeBillingAccountId, crashlyticsTracker);
  }
}
