/*
 * Assisted factory for TopUpFuelViewModel: a SavedStateHandle and a GetTransactionsUseCase come
 * from providers stored by create, while the caller passes the BalanceViewModel to get on each
 * call. It implements no Factory interface because its get needs an argument;
 * TopUpFuelViewModel_Factory_Impl wraps it as TopUpFuelViewModel.Factory.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel;
import io.jalvolia.core.main_menu.ui.top_up.data.GetTransactionsUseCase;

public final class TopUpFuelViewModel_Factory {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<GetTransactionsUseCase> getTransactionsProvider;

  private TopUpFuelViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GetTransactionsUseCase> getTransactionsProvider) {
    this.handleProvider = handleProvider;
    this.getTransactionsProvider = getTransactionsProvider;
  }

  public TopUpFuelViewModel get(BalanceViewModel balanceViewModel) {
    // Argument order follows the TopUpFuelViewModel constructor: handle, then the caller's
    // BalanceViewModel, then the use case.
    return newInstance(handleProvider.get(), balanceViewModel, getTransactionsProvider.get());
  }

  public static TopUpFuelViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<GetTransactionsUseCase> getTransactionsProvider) {
    return new TopUpFuelViewModel_Factory(handleProvider, getTransactionsProvider);
  }

  public static TopUpFuelViewModel newInstance(SavedStateHandle handle,
      BalanceViewModel balanceViewModel, GetTransactionsUseCase getTransactions) {
    return new TopUpFuelViewModel(handle, balanceViewModel, getTransactions);
  }
}
