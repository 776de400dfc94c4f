/*
 * Supplies GetEnergyPriceCardDataUseCaseImpl to Dagger by holding providers for
 * GetHomeCardsUseCase, LocationsDataSource and LocationRepository. The constructor is private, so
 * callers obtain the factory through create. get then resolves the three dependencies and forwards
 * them to newInstance, which can also be called on its own when concrete instances are already at
 * hand.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.core.consumption.data.LocationsDataSource;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEnergyPriceCardDataUseCaseImpl_Factory implements Factory<GetEnergyPriceCardDataUseCaseImpl> {
  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private final Provider<LocationsDataSource> dataSourceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private GetEnergyPriceCardDataUseCaseImpl_Factory(
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<LocationsDataSource> dataSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetEnergyPriceCardDataUseCaseImpl get() {
    // The providers are queried in the constructor's argument order: home cards use case, then
    // data source, then location repository. newInstance must receive them in that same order
    // because the constructor takes them by position.
    return newInstance(getHomeCardsUseCaseProvider.get(), dataSourceProvider.get(), locationRepositoryProvider.get());
  }

  public static GetEnergyPriceCardDataUseCaseImpl_Factory create(
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<LocationsDataSource> dataSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetEnergyPriceCardDataUseCaseImpl_Factory(getHomeCardsUseCaseProvider, dataSourceProvider, locationRepositoryProvider);
  }

  // This method is static, so it can build the use case without a factory object, for example from
  // component code that has already resolved the dependencies.
  public static GetEnergyPriceCardDataUseCaseImpl newInstance(
      GetHomeCardsUseCase getHomeCardsUseCase, LocationsDataSource dataSource,
      LocationRepository locationRepository) {
    return new GetEnergyPriceCardDataUseCaseImpl(getHomeCardsUseCase, dataSource, locationRepository);
  }
}
