/*
 * Supplies GetMonthToMonthComparisonUseCase to Dagger from two providers: the location use case
 * and the locations data source. create() stores the providers. Each get() resolves both and hands
 * them to newInstance, which calls the constructor directly.
 */
package io.jalvolia.core.main_menu.ui.home.cards.consumption;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.data.LocationsDataSource;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class GetMonthToMonthComparisonUseCase_Factory implements Factory<GetMonthToMonthComparisonUseCase> {
  private final Provider<GetLocationUseCase> locationUcProvider;

  private final Provider<LocationsDataSource> dataSourceProvider;

  private GetMonthToMonthComparisonUseCase_Factory(Provider<GetLocationUseCase> locationUcProvider,
      Provider<LocationsDataSource> dataSourceProvider) {
    this.locationUcProvider = locationUcProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetMonthToMonthComparisonUseCase get() {
    // Both providers are resolved on every call, so each request yields a new comparison use case.
    // The location provider is asked before the data source.
    return newInstance(locationUcProvider.get(), dataSourceProvider.get());
  }

  public static GetMonthToMonthComparisonUseCase_Factory create(
      Provider<GetLocationUseCase> locationUcProvider,
      Provider<LocationsDataSource> dataSourceProvider) {
    return new GetMonthToMonthComparisonUseCase_Factory(locationUcProvider, dataSourceProvider);
  }

  public static GetMonthToMonthComparisonUseCase newInstance(GetLocationUseCase locationUc,
      LocationsDataSource dataSource) {
    return new GetMonthToMonthComparisonUseCase(locationUc, dataSource);
  }
}
