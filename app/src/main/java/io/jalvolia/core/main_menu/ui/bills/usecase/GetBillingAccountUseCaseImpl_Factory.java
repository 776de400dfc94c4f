/*
 * Supplies GetBillingAccountUseCaseImpl instances built around a BillingAccountsDAO taken from a
 * Dagger provider. create wraps the provider in a factory, get reads the provider and delegates to
 * newInstance, and newInstance only calls the constructor.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.accounts.BillingAccountsDAO;

public final class GetBillingAccountUseCaseImpl_Factory implements Factory<GetBillingAccountUseCaseImpl> {
  private final Provider<BillingAccountsDAO> billingAccountsDAOProvider;

  private GetBillingAccountUseCaseImpl_Factory(
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    this.billingAccountsDAOProvider = billingAccountsDAOProvider;
  }

  @Override
  public GetBillingAccountUseCaseImpl get() {
    // The DAO provider is read on every get, and each call yields a new use-case object.
    return newInstance(billingAccountsDAOProvider.get());
  }

  public static GetBillingAccountUseCaseImpl_Factory create(
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    return new GetBillingAccountUseCaseImpl_Factory(billingAccountsDAOProvider);
  }

  public static GetBillingAccountUseCaseImpl newInstance(BillingAccountsDAO billingAccountsDAO) {
    return new GetBillingAccountUseCaseImpl(billingAccountsDAO);
  }
}
