/*
 * Adapts HomeCardsViewModel_Factory to the HomeCardsViewModel.Factory interface, so a caller can
 * supply a BalanceViewModel and get a view model back. The interface's create forwards to the
 * delegate's get, and the two static methods wrap one adapter in a constant provider.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.InstanceFactory;

import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel;

import javax.inject.Provider;

public final class HomeCardsViewModel_Factory_Impl implements HomeCardsViewModel.Factory {
  private final HomeCardsViewModel_Factory delegateFactory;

  HomeCardsViewModel_Factory_Impl(HomeCardsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeCardsViewModel create(BalanceViewModel balanceViewModel) {
    return delegateFactory.get(balanceViewModel);
  }

  public static Provider<HomeCardsViewModel.Factory> create(
      HomeCardsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeCardsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the static create above, but returns Dagger's own Provider type instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<HomeCardsViewModel.Factory> createFactoryProvider(
      HomeCardsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeCardsViewModel_Factory_Impl(delegateFactory));
  }
}
