/*
 * Builds FetchLocationBillsUseCaseImpl objects for Dagger from three providers kept in final
 * fields: one for HomeBillingRepository, one for GetHomeCardsUseCase and one for
 * GetAccountBalanceCardUseCase. Callers get the factory through create. Each get call then asks
 * every provider for a value and hands the three to newInstance, which passes them to the
 * constructor in the same order. Whether use cases share these dependencies is decided by what the
 * providers return, not here.
 */
package io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCase;
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository;

public final class FetchLocationBillsUseCaseImpl_Factory implements Factory<FetchLocationBillsUseCaseImpl> {
  private final Provider<HomeBillingRepository> homeBillingRepositoryProvider;

  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private final Provider<GetAccountBalanceCardUseCase> getAccountBalanceCardUseCaseProvider;

  private FetchLocationBillsUseCaseImpl_Factory(
      Provider<HomeBillingRepository> homeBillingRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetAccountBalanceCardUseCase> getAccountBalanceCardUseCaseProvider) {
    this.homeBillingRepositoryProvider = homeBillingRepositoryProvider;
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
    this.getAccountBalanceCardUseCaseProvider = getAccountBalanceCardUseCaseProvider;
  }

  @Override
  public FetchLocationBillsUseCaseImpl get() {
    // The providers are read on every call rather than once at construction, so each call builds a
    // new use case and any scoping is left to the providers.
    return newInstance(homeBillingRepositoryProvider.get(), getHomeCardsUseCaseProvider.get(), getAccountBalanceCardUseCaseProvider.get());
  }

  public static FetchLocationBillsUseCaseImpl_Factory create(
      Provider<HomeBillingRepository> homeBillingRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetAccountBalanceCardUseCase> getAccountBalanceCardUseCaseProvider) {
    return new FetchLocationBillsUseCaseImpl_Factory(homeBillingRepositoryProvider, getHomeCardsUseCaseProvider, getAccountBalanceCardUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without a
   * factory object.
   */
  public static FetchLocationBillsUseCaseImpl newInstance(
      HomeBillingRepository homeBillingRepository, GetHomeCardsUseCase getHomeCardsUseCase,
      GetAccountBalanceCardUseCase getAccountBalanceCardUseCase) {
    return new FetchLocationBillsUseCaseImpl(homeBillingRepository, getHomeCardsUseCase, getAccountBalanceCardUseCase);
  }
}
