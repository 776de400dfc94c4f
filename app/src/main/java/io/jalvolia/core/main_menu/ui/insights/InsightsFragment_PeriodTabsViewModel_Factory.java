/*
 * Builds InsightsFragment.PeriodTabsViewModel from a LocationRepository and a
 * GetInsightsTabsUseCase. create stores the two providers and get resolves them for newInstance.
 * Note the order: the location repository comes first here, while the fragment injector lists the
 * tabs use case first.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetInsightsTabsUseCase;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;

public final class InsightsFragment_PeriodTabsViewModel_Factory implements Factory<InsightsFragment.PeriodTabsViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetInsightsTabsUseCase> getTabsProvider;

  private InsightsFragment_PeriodTabsViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetInsightsTabsUseCase> getTabsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getTabsProvider = getTabsProvider;
  }

  @Override
  public InsightsFragment.PeriodTabsViewModel get() {
    // Every call yields a new view model and resolves both providers again.
    return newInstance(locationRepositoryProvider.get(), getTabsProvider.get());
  }

  public static InsightsFragment_PeriodTabsViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetInsightsTabsUseCase> getTabsProvider) {
    return new InsightsFragment_PeriodTabsViewModel_Factory(locationRepositoryProvider, getTabsProvider);
  }

  public static InsightsFragment.PeriodTabsViewModel newInstance(
      LocationRepository locationRepository, GetInsightsTabsUseCase getTabs) {
    // The qualified new with no outer instance means PeriodTabsViewModel is a static nested class,
    // so it can be built without any InsightsFragment existing.
    return new InsightsFragment.PeriodTabsViewModel(locationRepository, getTabs);
  }
}
