/*
 * Creates BalanceViewModel instances whose only dependency is an ObserveBalanceUseCase. get draws
 * that use case from the stored provider each time and passes it to newInstance.
 */
package io.jalvolia.core.main_menu.ui.top_up;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<ObserveBalanceUseCase> observeBalanceProvider;

  private BalanceViewModel_Factory(Provider<ObserveBalanceUseCase> observeBalanceProvider) {
    this.observeBalanceProvider = observeBalanceProvider;
  }

  @Override
  public BalanceViewModel get() {
    return newInstance(observeBalanceProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<ObserveBalanceUseCase> observeBalanceProvider) {
    return new BalanceViewModel_Factory(observeBalanceProvider);
  }

  /**
   * This is the top of the balance chain in this package: the view model takes
   * ObserveBalanceUseCase, whose factory sits in the data subpackage.
   */
  public static BalanceViewModel newInstance(ObserveBalanceUseCase observeBalance) {
    return new BalanceViewModel(observeBalance);
  }
}
