/*
 * Supplies BillingAccountSpinnerManagerImpl instances for Dagger. The factory holds one provider
 * for the billing-account use case. On each get call it asks that provider for a use case and
 * passes it to the constructor through newInstance.
 */
package io.jalvolia.core.manager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingAccountSpinnerManagerImpl_Factory implements Factory<BillingAccountSpinnerManagerImpl> {
  private final Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider;

  private BillingAccountSpinnerManagerImpl_Factory(
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider) {
    this.getBillingAccountUseCaseProvider = getBillingAccountUseCaseProvider;
  }

  @Override
  public BillingAccountSpinnerManagerImpl get() {
    // Nothing here caches the result, so each call asks the provider again and constructs a new
    // manager.
    return newInstance(getBillingAccountUseCaseProvider.get());
  }

  public static BillingAccountSpinnerManagerImpl_Factory create(
      Provider<GetBillingAccountUseCase> getBillingAccountUseCaseProvider) {
    return new BillingAccountSpinnerManagerImpl_Factory(getBillingAccountUseCaseProvider);
  }

  // Static, so code that already holds a use case can build the manager without a provider.
  public static BillingAccountSpinnerManagerImpl newInstance(
      GetBillingAccountUseCase getBillingAccountUseCase) {
    return new BillingAccountSpinnerManagerImpl(getBillingAccountUseCase);
  }
}
