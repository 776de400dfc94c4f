/*
 * Adapts TopUpFuelViewModel_Factory to the TopUpFuelViewModel.Factory interface:
 * create(BalanceViewModel) forwards to the delegate's get, which adds the injected handle and use
 * case. Both static methods wrap one new adapter in an InstanceFactory, so the provider they
 * return always yields that same adapter; they differ only in returning a javax.inject or a
 * dagger.internal Provider.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.internal.InstanceFactory;

import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel;

import javax.inject.Provider;

public final class TopUpFuelViewModel_Factory_Impl implements TopUpFuelViewModel.Factory {
  private final TopUpFuelViewModel_Factory delegateFactory;

  TopUpFuelViewModel_Factory_Impl(TopUpFuelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopUpFuelViewModel create(BalanceViewModel balanceViewModel) {
    return delegateFactory.get(balanceViewModel);
  }

  public static Provider<TopUpFuelViewModel.Factory> create(TopUpFuelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TopUpFuelViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TopUpFuelViewModel.Factory> createFactoryProvider(TopUpFuelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TopUpFuelViewModel_Factory_Impl(delegateFactory));
  }
}
