/*
 * Loads a location's billing account, its balance and its latest invoices or filtered
 * transactions, and publishes each result into a flow that the getters expose. The fetch functions
 * return nothing and only write the flows, so callers collect through the getters and start
 * loading with the fetch calls. The invoice flow has no replay, so a value emitted before anyone
 * collects is lost. The balance flow always holds its latest state and starts at loading, while
 * the account flow replays its last two values.
 */
package io.jalvolia.core.main_menu.ui.home.data

import io.jalvolia.network.service.EliqApi
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase
import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.BillingDataSource
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.main_menu.ui.top_up.data.GetBalanceUseCase
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HomeBillingRepositoryImpl @Inject constructor(
    private val billingDataSource: BillingDataSource,
    private val homeDataSource: HomeDataSource,
    private val getBillsTabUseCase: GetBillsTabUseCase,
    private val getBalance: GetBalanceUseCase
) : HomeBillingRepository {
    /**
     * Passed as the limit to getInvoices in fetchBills.
     */
    private val transactionLimit = 1

    private val _invoiceStatement: MutableSharedFlow<TransactionsData> = MutableSharedFlow()
    private val _accountBalanceData = MutableStateFlow<AccountBalanceData>(AccountBalanceData.Loading(true))

    /**
     * A replay of 2 lets a collector that subscribes after a fetch still receive the last two
     * accounts emitted.
     */
    private val billingAccount: MutableSharedFlow<BillingAccount> = MutableSharedFlow(replay = 2)

    override suspend fun fetchLocationBillingAccount(locationId: Int) {
        val result = billingDataSource.getLocationBillingAccounts(locationId)
        if (result is ApiResult.Success) {
            // Only the location's first account is published; an empty result or a failed call
            // emits nothing, so collectors keep any earlier value.
            val account = result.data.toList().firstOrNull()
            if (account != null) {
                billingAccount.emit(account)
            }
        }
    }

    override suspend fun fetchAccountBalance(billingAccountId: String) {
        // Every balance fetch reports AppLaunch as its trigger, and a result that is neither
        // Success nor Error becomes an Error with "No content".
        when (val result = getBalance(billingAccountId, triggeredBy = EliqApi.BalanceTriggeredBy.AppLaunch)) {
            is ApiResult.Success ->
                _accountBalanceData.emit(AccountBalanceData.Success(balanceData = result.data))
            is ApiResult.Error ->
                _accountBalanceData.emit(AccountBalanceData.Error(result.error))
            else ->
                _accountBalanceData.emit(AccountBalanceData.Error(ApiError("No content")))
        }
    }

    override suspend fun fetchBills(billingAccountId: String) {
        when (val result = homeDataSource.getInvoices(billingAccountId, transactionLimit)) {
            is ApiResult.Success ->
                _invoiceStatement.emit(TransactionsData.Success(invoiceStatement = result.data))
            is ApiResult.Error ->
                _invoiceStatement.emit(TransactionsData.Error(result.error))
            else ->
                _invoiceStatement.emit(TransactionsData.Error(ApiError("No content")))
        }
    }

    override suspend fun fetchInvoiceStatement(billingAccountId: String) {
        // Any non-Success result, including an error, hands over to fetchBills, which emits into
        // the same flow, so collectors get either result as TransactionsData.
        val result = homeDataSource.getFilteredTransactions(billingAccountId)
        if (result is ApiResult.Success) {
            _invoiceStatement.emit(TransactionsData.Success(invoiceStatement = result.data))
        } else {
            // Fall back to the latest invoices when no statement is available
            withContext(Dispatchers.IO) {
                fetchBills(billingAccountId)
            }
        }
    }

    override fun getInvoiceStatement(): Flow<TransactionsData> {
        return _invoiceStatement
    }

    override fun getAccountBalanceData(): StateFlow<AccountBalanceData> {
        return _accountBalanceData
    }

    override fun getLocationBillingAccount(): Flow<BillingAccount> {
        return billingAccount
    }

    /**
     * Forwards to the use case on each call, with nothing cached here.
     */
    override fun getItemBlocks(): BillsTabFeatures {
        return getBillsTabUseCase.invoke()
    }
}
