/*
 * Serves the bills tab by combining a remote billing data source, a home data source, local user
 * and billing-account tables, and a bills-tab feature use case. Account lookups read the local
 * billing-account table first and call the network only when it is empty, storing fetched accounts
 * in that table. Bill delivery settings are read and written remotely and published through the
 * shared AppData.Invoices LiveData holders, and each write's outcome goes to a private LiveData.
 * Balance and invoice fetches return nothing and instead emit into flows read through
 * getAccountBalanceData and getTransactionsData, so a fetch must run before observers see data.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase
import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource
import io.jalvolia.core.main_menu.ui.home.model.BillingAccountIdResult
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository.UpdateStatus
import io.jalvolia.network.service.EliqApi
import io.jalvolia.core.main_menu.ui.settings.billing_detail.PaymentMethodResult
import io.jalvolia.core.main_menu.ui.top_up.data.GetBalanceUseCase
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.eliqmodels.billing.BillDeliveryStatus
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.eliqmodels.billing.toRemote
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse
import io.jalvolia.network.service.remote.error.ApiError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

/**
 * All per-instance state sits in the three stream fields below, while delivery settings live in
 * AppData.Invoices and are shared with every other user of those holders.
 */
class BillingRepositoryImpl @Inject constructor(
    private val billingDataSource: BillingDataSource,
    private val homeDataSource: HomeDataSource,
    private val billingAccountsDAO: BillingAccountsDAO,
    private val userDAO: UserDAO,

    private val getBillsTabUseCase: GetBillsTabUseCase,
    private val getBalance: GetBalanceUseCase,

    ) : BillingRepository {

    /**
     * Holds the outcome of the last setBillDeliveryStatusRemote call and has no value until the
     * first post; clearUpdateStatus resets it to NONE.
     */
    private val backendUpdateResponse: MutableLiveData<UpdateStatus> =
        MutableLiveData<UpdateStatus>()

    /**
     * A shared flow with default settings keeps no replay, so a value reaches only collectors that
     * are active when it is emitted.
     */
    private val _transactionData = MutableSharedFlow<TransactionsData>().also {
        it.tryEmit(TransactionsData.Loading)
    }
    /**
     * Starts as Loading(true) and always holds the latest balance result, so a new collector gets
     * the last value at once.
     */
    private val _accountBalanceData =
        MutableStateFlow<AccountBalanceData>(AccountBalanceData.Loading(true))

    /**
     * With no stored user it returns NoUserId. If the table holds accounts [A, B], it returns
     * Success(A.id, userId) without any network call.
     */
    override suspend fun fetchFirstBillingAccountId(): BillingAccountIdResult {
        val user = userDAO.getUser() ?: return BillingAccountIdResult.NoUserId
        val userId = user.id


        val account = billingAccountsDAO.get()
        if (account.isNotEmpty()) return BillingAccountIdResult.Success(account.first().id, userId)

        return when (val result = billingDataSource.getUserBillingAccounts(userId)) {
            is ApiResult.Success -> {
                // An empty successful list is reported as an error and nothing is stored, so the
                // next call asks the network again.
                if (result.data.isEmpty()) {
                    return BillingAccountIdResult.Error(ApiError(message = "empty body"))
                }
                // Only the insert is moved to the IO dispatcher; the DAO reads above run on the
                // caller's dispatcher.
                withContext(Dispatchers.IO) {
                    billingAccountsDAO.insert(result.data)
                }

                BillingAccountIdResult.Success(result.data.first().id, user.id)
            }
            is ApiResult.Error -> {
                BillingAccountIdResult.Error(result.error)
            }
            is ApiResult.SuccessEmpty ->{
                BillingAccountIdResult.Error(ApiError(message = "empty body"))
            }
        }
    }

    /**
     * Follows the same cache-then-network path as fetchFirstBillingAccountId, but returns every
     * account as SuccessAll.
     */
    override suspend fun fetchUserBillingAccounts(): BillingAccountIdResult {
        val user = userDAO.getUser() ?: return BillingAccountIdResult.NoUserId
        val userId = user.id
        val account = billingAccountsDAO.get()
        if (account.isNotEmpty()) return BillingAccountIdResult.SuccessAll(account.toList())


        return when (val result = billingDataSource.getUserBillingAccounts(userId)) {
            is ApiResult.Success -> {
                if (result.data.isEmpty()) {
                    return BillingAccountIdResult.Error(ApiError(message = "empty body"))
                }
                withContext(Dispatchers.IO) {
                    billingAccountsDAO.insert(result.data)
                }

                BillingAccountIdResult.SuccessAll(result.data.toList())
            }
            is ApiResult.Error -> {
                BillingAccountIdResult.Error(result.error)
            }
            is ApiResult.SuccessEmpty ->{
                BillingAccountIdResult.Error(ApiError(message = "empty response"))
            }

        }
    }

    /**
     * A successful response with no body is reported as an Error, not as an empty success.
     */
    override suspend fun fetchPaymentMethod(billingAccountId: String): PaymentMethodResult =
        when (val result = billingDataSource.fetchPaymentMethods(billingAccountId)) {

            is ApiResult.Success -> {
                PaymentMethodResult.Success(result.data)
            }
            is ApiResult.Error -> {
                PaymentMethodResult.Error(result.error)
            }
            is ApiResult.SuccessEmpty -> {
                PaymentMethodResult.Error(ApiError(message = "empty body"))
            }
        }


    /**
     * Does nothing unless the bills-tab header features include BILL_SETTINGS and at least one
     * billing account is stored, and it uses only the first stored account.
     */
    override suspend fun fetchBillDeliveryStatusRemote() {

        val isSettingsEnabled = getItemBlocks().headerFeatures
            .firstOrNull { it == CardFeature.BILL_SETTINGS } != null
        if (!isSettingsEnabled) return

        val account = billingAccountsDAO.get().firstOrNull() ?: return
        val billingAccountId = account.id


        val result = billingDataSource.fetchBillDeliveryStatus(billingAccountId)

        // Only a Success updates the holders; an Error or empty success leaves the previous
        // AppData values as they are.
        if (result is ApiResult.Success) {
            val status = result.data.toDomain()
            // postValue lets this run from a background coroutine; the holders change later on the
            // main thread.
            AppData.Invoices.billingType.postValue(status.billingType)
            AppData.Invoices.email.postValue(status.email)
            AppData.Invoices.suggestedEmail.postValue(status.suggestedEmail)
        }
    }


    /**
     * If either argument is null, it returns without posting any status. It needs at least one
     * stored billing account, because first() throws on an empty list.
     */
    override suspend fun setBillDeliveryStatusRemote(type: BillDeliveryType?, email: String?) {
        if (type == null || email == null) return

        val data = BillDeliveryStatusRequestBody(
            billingAccountsDAO.get().first().id,
            type.toRemote(),
            email
        )

        val result = billingDataSource.setBillDeliveryStatus(data).toDomain()
        if (result == UpdateStatus.OK) {

            AppData.Invoices.billingType.postValue(type)

            // The re-read repeats the BILL_SETTINGS check, so when that feature is off only
            // billingType is updated here.
            fetchBillDeliveryStatusRemote() //update ui after result

        }
        // Posted for both OK and ERROR, after any refresh has finished.
        backendUpdateResponse.postValue(result) // detect request failure/success
    }

    /**
     * Passes straight through to the home data source, as does getInvoiceBreakdownUrl.
     */
    override suspend fun getInvoiceUrl(
        billingAccountId: String, invoice_id: String,
    ): ApiResult<ResponseBody> =
        homeDataSource.getInvoiceUrl(billingAccountId, invoice_id)

    override suspend fun getInvoiceBreakdownUrl(
        billingAccountId: String, invoice_id: String, breakdownKey: String,
    ): ApiResult<ResponseBody> =
        homeDataSource.getInvoiceBreakdownUrl(billingAccountId, invoice_id, breakdownKey)

    /**
     * These getters and the setter use AppData.Invoices directly, so they read and write the same
     * values that the remote fetch posts.
     */
    override fun getBillingType() = AppData.Invoices.billingType
    override fun setBillingType(type: BillDeliveryType) {
        AppData.Invoices.billingType.postValue(type)
    }

    override fun getEmail() = AppData.Invoices.email
    override fun getSuggestedEmail() = AppData.Invoices.suggestedEmail

    override fun getUpdateStatusResponse(): LiveData<UpdateStatus> = backendUpdateResponse
    override fun clearUpdateStatus() {
        backendUpdateResponse.postValue(UpdateStatus.NONE)
    }


    // backend model mapping
    private fun BillDeliveryStatusResponse.toDomain() = BillDeliveryStatus(
        when (billDeliveryType) {
             "paper" -> BillDeliveryType.PAPER
             "email" -> BillDeliveryType.DIGITAL
            else -> BillDeliveryType.NONE

        }, emailAddress, suggestedEmailAddress,
    )


    /**
     * Only an Error maps to ERROR; an empty success still means the server accepted the update.
     */
    private fun ApiResult<BillDeliveryStatusRequestResponse>.toDomain() = when (this) {
        is ApiResult.Success -> UpdateStatus.OK
        is ApiResult.Error -> UpdateStatus.ERROR
        is ApiResult.SuccessEmpty -> UpdateStatus.OK
    }

    /**
     * Always marks the balance request as triggered by app launch, whoever calls it, and turns an
     * empty success into an Error with the message "No content".
     */
    override suspend fun fetchAccountBalance(billingAccountId: String) {

        when (val result = getBalance(billingAccountId, triggeredBy = EliqApi.BalanceTriggeredBy.AppLaunch)) {
            is ApiResult.Success ->
                _accountBalanceData.emit(AccountBalanceData.Success(result.data))
            is ApiResult.Error ->
                _accountBalanceData.emit(AccountBalanceData.Error(result.error))

            is ApiResult.SuccessEmpty -> _accountBalanceData.emit(AccountBalanceData.Error(ApiError(
                null, null, null, null, "No content")))
        }
    }

    /**
     * emit suspends until every active collector has taken the value; with no collectors, the
     * result is dropped.
     */
    override suspend fun fetchBills(billingAccountId: String) {
        when (val result = homeDataSource.getInvoices(billingAccountId)) {
            is ApiResult.Success -> _transactionData.emit(TransactionsData.Success(result.data))
            is ApiResult.Error -> _transactionData.emit(TransactionsData.Error(result.error))
            is ApiResult.SuccessEmpty -> _transactionData.emit(TransactionsData.Error(ApiError(
                null, null, null, null, "empty response")))
        }
    }

    /**
     * A Success is returned unchanged, but any Failure loses its detail and becomes Failure(Unit).
     */
    override suspend fun fetchPaymentURL(billingAccountId: String): Result<PaymentUrlModel, Unit> {
       return when (val result = homeDataSource.getPaymentUrl(billingAccountId)) {
            is Success -> result
           is Failure -> Failure( Unit)

       }

    }

    /**
     * Exposes read-only views of the private mutable flows.
     */
    override fun getTransactionsData(): Flow<TransactionsData> = _transactionData
    override fun getAccountBalanceData(): StateFlow<AccountBalanceData> =
        _accountBalanceData

    /**
     * Called on every fetchBillDeliveryStatusRemote, so the feature check uses whatever the use
     * case returns at that moment.
     */
    override fun getItemBlocks(): BillsTabFeatures = getBillsTabUseCase()
    /**
     * Passes the DAO's distinct-filtered account flow through unchanged.
     */
    override fun getBillingAccountsFlow() = billingAccountsDAO.getBillingAccountFlowDistinct()


}
