/*
 * Declares the home screen's billing data access: suspend fetch calls keyed by a location or
 * billing account id, flows to read billing data from (the balance as a StateFlow, which always
 * holds a current value), and the bills tab's features returned directly.
 */
package io.jalvolia.core.main_menu.ui.home.data

import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HomeBillingRepository {
    suspend fun fetchLocationBillingAccount(locationId: Int)

    suspend fun fetchAccountBalance(billingAccountId: String)

    suspend fun fetchBills(billingAccountId: String)

    suspend fun fetchInvoiceStatement(billingAccountId: String)

    fun getInvoiceStatement(): Flow<TransactionsData>

    fun getAccountBalanceData(): StateFlow<AccountBalanceData>

    fun getLocationBillingAccount(): Flow<BillingAccount>

    fun getItemBlocks(): BillsTabFeatures
}
