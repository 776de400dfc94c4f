/*
 * Passes both reads straight to the billing accounts DAO: a one-off array read and a flow of
 * arrays.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.eliqmodels.billing.BillingAccount
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBillingAccountUseCaseImpl @Inject constructor(
    private val billingAccountsDAO: BillingAccountsDAO,
) : GetBillingAccountUseCase {

    override fun invoke(): Array<BillingAccount> = billingAccountsDAO.get()

    /**
     * The DAO's flow is returned unchanged, so collectors see exactly what it emits.
     */
    override fun getBillingAccounts(): Flow<Array<BillingAccount>> = billingAccountsDAO.getBillingAccountFlowDistinct()
}
