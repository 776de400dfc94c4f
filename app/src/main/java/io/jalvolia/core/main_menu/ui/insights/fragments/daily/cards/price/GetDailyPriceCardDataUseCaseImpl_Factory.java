/*
 * Builds GetDailyPriceCardDataUseCaseImpl for Dagger by taking a MarketPriceRepository and an
 * InsightsFilterStates from two providers and passing them to its constructor. create stores the
 * providers once. Each get() call queries both providers again, so whether instances are shared
 * depends on how those providers are scoped, not on this class.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.MarketPriceRepository;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetDailyPriceCardDataUseCaseImpl_Factory implements Factory<GetDailyPriceCardDataUseCaseImpl> {
  private final Provider<MarketPriceRepository> marketPriceRepositoryProvider;

  private final Provider<InsightsFilterStates> filterStatesProvider;

  private GetDailyPriceCardDataUseCaseImpl_Factory(
      Provider<MarketPriceRepository> marketPriceRepositoryProvider,
      Provider<InsightsFilterStates> filterStatesProvider) {
    this.marketPriceRepositoryProvider = marketPriceRepositoryProvider;
    this.filterStatesProvider = filterStatesProvider;
  }

  @Override
  public GetDailyPriceCardDataUseCaseImpl get() {
    return newInstance(marketPriceRepositoryProvider.get(), filterStatesProvider.get());
  }

  public static GetDailyPriceCardDataUseCaseImpl_Factory create(
      Provider<MarketPriceRepository> marketPriceRepositoryProvider,
      Provider<InsightsFilterStates> filterStatesProvider) {
    return new GetDailyPriceCardDataUseCaseImpl_Factory(marketPriceRepositoryProvider, filterStatesProvider);
  }

  // Builds the use case straight from values that are already resolved, with no providers
  // involved; get() goes through here, so both paths construct the object the same way.
  public static GetDailyPriceCardDataUseCaseImpl newInstance(
      MarketPriceRepository marketPriceRepository, InsightsFilterStates filterStates) {
    return new GetDailyPriceCardDataUseCaseImpl(marketPriceRepository, filterStates);
  }
}
