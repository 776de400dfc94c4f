/*
 * Supplies MarketPriceRepositoryImpl to Dagger from two providers, a LocationsDataSource and a
 * MarketPriceDao. create stores both, and each get() resolves them and passes them through
 * newInstance to the constructor, returning a new repository every time.
 */
package io.jalvolia.core.consumption.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.marketprice.MarketPriceDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MarketPriceRepositoryImpl_Factory implements Factory<MarketPriceRepositoryImpl> {
  private final Provider<LocationsDataSource> dataSourceProvider;

  private final Provider<MarketPriceDao> marketPriceDaoProvider;

  private MarketPriceRepositoryImpl_Factory(Provider<LocationsDataSource> dataSourceProvider,
      Provider<MarketPriceDao> marketPriceDaoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.marketPriceDaoProvider = marketPriceDaoProvider;
  }

  @Override
  public MarketPriceRepositoryImpl get() {
    // The data source comes before the DAO, matching the constructor's parameter order. The two
    // types differ, so swapping them would not compile.
    return newInstance(dataSourceProvider.get(), marketPriceDaoProvider.get());
  }

  public static MarketPriceRepositoryImpl_Factory create(
      Provider<LocationsDataSource> dataSourceProvider,
      Provider<MarketPriceDao> marketPriceDaoProvider) {
    return new MarketPriceRepositoryImpl_Factory(dataSourceProvider, marketPriceDaoProvider);
  }

  public static MarketPriceRepositoryImpl newInstance(LocationsDataSource dataSource,
      MarketPriceDao marketPriceDao) {
    return new MarketPriceRepositoryImpl(dataSource, marketPriceDao);
  }
}
