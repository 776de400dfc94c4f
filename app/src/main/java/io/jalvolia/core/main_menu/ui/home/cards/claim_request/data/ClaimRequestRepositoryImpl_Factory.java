/*
 * Builds ClaimRequestRepositoryImpl objects for Dagger from two providers: one for the
 * ClaimRequestDataSource interface and one for BillingAccountsDAO. The data source is requested by
 * its interface type, so the binding elsewhere in the graph decides which implementation arrives.
 * Each get call reads both providers and hands the values to newInstance, which calls the
 * constructor with the data source first and the DAO second.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.accounts.BillingAccountsDAO;
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestDataSource;

public final class ClaimRequestRepositoryImpl_Factory implements Factory<ClaimRequestRepositoryImpl> {
  private final Provider<ClaimRequestDataSource> claimRequestDataSourceProvider;

  private final Provider<BillingAccountsDAO> billingAccountsDAOProvider;

  private ClaimRequestRepositoryImpl_Factory(
      Provider<ClaimRequestDataSource> claimRequestDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    this.claimRequestDataSourceProvider = claimRequestDataSourceProvider;
    this.billingAccountsDAOProvider = billingAccountsDAOProvider;
  }

  @Override
  public ClaimRequestRepositoryImpl get() {
    return newInstance(claimRequestDataSourceProvider.get(), billingAccountsDAOProvider.get());
  }

  public static ClaimRequestRepositoryImpl_Factory create(
      Provider<ClaimRequestDataSource> claimRequestDataSourceProvider,
      Provider<BillingAccountsDAO> billingAccountsDAOProvider) {
    return new ClaimRequestRepositoryImpl_Factory(claimRequestDataSourceProvider, billingAccountsDAOProvider);
  }

  /**
   * Lets code that already holds both dependencies build the repository directly, without going
   * through the providers.
   */
  public static ClaimRequestRepositoryImpl newInstance(
      ClaimRequestDataSource claimRequestDataSource, BillingAccountsDAO billingAccountsDAO) {
    return new ClaimRequestRepositoryImpl(claimRequestDataSource, billingAccountsDAO);
  }
}
