/*
 * Assembles HomeCardsViewModel objects from six injected dependencies plus one value given at call
 * time, a BalanceViewModel. Because get takes that runtime argument, the class does not implement
 * Dagger's Factory interface, and HomeCardsViewModel_Factory_Impl wraps it and forwards its create
 * call to get. create captures the six providers, get resolves them and puts balanceViewModel in
 * the fifth constructor position, and newInstance does the construction.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.core.budget.GetBudgetCardUseCase;
import io.jalvolia.core.connect_meter.domain.usecase.LocationConnectionsUseCase;
import io.jalvolia.core.consumption.domain.usecase.ObserveCo2SavingUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase;
import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel;

/**
 * Holds only providers and keeps no view-model or balance state between calls, so one factory can
 * serve any number of view models.
 */
public final class HomeCardsViewModel_Factory {
  private final Provider<GetDynamicHomeCardsUseCase> getDynamicHomeCardsUseCaseProvider;

  private final Provider<GetHomeCardsUseCase> getHomeCardsProvider;

  private final Provider<ObserveCo2SavingUseCase> observeCo2SavingProvider;

  private final Provider<GetEnergyPriceCardDataUseCase> getDailyEnergyPriceDataUseCaseProvider;

  private final Provider<GetBudgetCardUseCase> getBudgetCardUseCaseProvider;

  private final Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider;

  private HomeCardsViewModel_Factory(
      Provider<GetDynamicHomeCardsUseCase> getDynamicHomeCardsUseCaseProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsProvider,
      Provider<ObserveCo2SavingUseCase> observeCo2SavingProvider,
      Provider<GetEnergyPriceCardDataUseCase> getDailyEnergyPriceDataUseCaseProvider,
      Provider<GetBudgetCardUseCase> getBudgetCardUseCaseProvider,
      Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider) {
    this.getDynamicHomeCardsUseCaseProvider = getDynamicHomeCardsUseCaseProvider;
    this.getHomeCardsProvider = getHomeCardsProvider;
    this.observeCo2SavingProvider = observeCo2SavingProvider;
    this.getDailyEnergyPriceDataUseCaseProvider = getDailyEnergyPriceDataUseCaseProvider;
    this.getBudgetCardUseCaseProvider = getBudgetCardUseCaseProvider;
    this.locationConnectionsUseCaseProvider = locationConnectionsUseCaseProvider;
  }

  /**
   * balanceViewModel is passed through as given, between the price-data use case and the
   * budget-card use case. Each call reads every provider again and builds a new view model.
   */
  public HomeCardsViewModel get(BalanceViewModel balanceViewModel) {
    return newInstance(getDynamicHomeCardsUseCaseProvider.get(), getHomeCardsProvider.get(), observeCo2SavingProvider.get(), getDailyEnergyPriceDataUseCaseProvider.get(), balanceViewModel, getBudgetCardUseCaseProvider.get(), locationConnectionsUseCaseProvider.get());
  }

  public static HomeCardsViewModel_Factory create(
      Provider<GetDynamicHomeCardsUseCase> getDynamicHomeCardsUseCaseProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsProvider,
      Provider<ObserveCo2SavingUseCase> observeCo2SavingProvider,
      Provider<GetEnergyPriceCardDataUseCase> getDailyEnergyPriceDataUseCaseProvider,
      Provider<GetBudgetCardUseCase> getBudgetCardUseCaseProvider,
      Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider) {
    return new HomeCardsViewModel_Factory(getDynamicHomeCardsUseCaseProvider, getHomeCardsProvider, observeCo2SavingProvider, getDailyEnergyPriceDataUseCaseProvider, getBudgetCardUseCaseProvider, locationConnectionsUseCaseProvider);
  }

  /**
   * Parameter order is the constructor's order and differs from the provider field order in one
   * place: balanceViewModel sits fifth, ahead of the budget and connections use cases. Code that
   * constructs directly must follow this order.
   */
  public static HomeCardsViewModel newInstance(
      GetDynamicHomeCardsUseCase getDynamicHomeCardsUseCase, GetHomeCardsUseCase getHomeCards,
      ObserveCo2SavingUseCase observeCo2Saving,
      GetEnergyPriceCardDataUseCase getDailyEnergyPriceDataUseCase,
      BalanceViewModel balanceViewModel, GetBudgetCardUseCase getBudgetCardUseCase,
      LocationConnectionsUseCase locationConnectionsUseCase) {
    return new HomeCardsViewModel(getDynamicHomeCardsUseCase, getHomeCards, observeCo2Saving, getDailyEnergyPriceDataUseCase, balanceViewModel, getBudgetCardUseCase, locationConnectionsUseCase);
  }
}
