package io.jalvolia.core.main_menu.ui.bills.data

import androidx.lifecycle.LiveData
import dev.forkhandles.result4k.Result
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.core.main_menu.ui.home.model.BillingAccountIdResult
import io.jalvolia.core.main_menu.ui.settings.billing_detail.PaymentMethodResult
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.ResponseBody

/**
 * Repository containing all bills related responsibilities
 *
 * Use cases include
 * - fetching billing account information
 * - fetching invoices
 * - manipulating invoice properties and
 * - accessing raw data
 *
 */
interface BillingRepository {
    /**
     * Contains data about account balance
     *
     * Contains nullability to account for the state of having no data fetched
     */
    fun getAccountBalanceData(): StateFlow<AccountBalanceData?>

    /**
     * Contains data about transactions
     *
     * @see TransactionsData
     * @see BillData
     *
     */
    fun getTransactionsData(): Flow<TransactionsData?>

    /**
     * Feature blocks shown in the bills tab
     */
    fun getItemBlocks(): BillsTabFeatures

    /**
     * The [BillingAccount] associated with the current user
     */
    fun getBillingAccountsFlow(): Flow<Array<BillingAccount>>

    /**
     * Represents how bill are currently delivered
     *
     * @see [BillDeliveryType]
     */
    fun getBillingType(): LiveData<BillDeliveryType>

    /**
     * Contains the email configured for billing
     */
    fun getEmail(): LiveData<String?>

    /**
     * Contains the suggested email for billing
     */
    fun getSuggestedEmail(): LiveData<String?>

    /**
     * Contains status of billing update request data
     */
    fun getUpdateStatusResponse(): LiveData<UpdateStatus>

    /**
     * Enum related to billing update request status
     * @see [getUpdateStatusResponse]
     */
    enum class UpdateStatus {
        // Idle state. BillSettingsActivity opens a result dialog only for OK and ERROR, so NONE,
        // like null, shows nothing.
        NONE,
        OK,
        ERROR
    }

    /**
     * Manually set the bill delivery type
     */
    fun setBillingType(type: BillDeliveryType)

    /**
     * Fetch user's billing account ids
     */
    suspend fun fetchUserBillingAccounts(): BillingAccountIdResult

    /**
     * Fetch payment method
     */
    suspend fun fetchPaymentMethod(billingAccountId: String): PaymentMethodResult

    /**
     * Fetch payment URL
     *
     */
    suspend fun fetchPaymentURL(billingAccountId: String): Result<PaymentUrlModel, Unit>

    /**
     * Fetches the first billing account available for the user
     *
     * @return id of billing account
     */
    suspend fun fetchFirstBillingAccountId(): BillingAccountIdResult

    /**
     * Fetches account's current balance
     *
     * @param billingAccountId the related account id
     *
     * @see AccountBalanceData
     * @see [getAccountBalanceData]
     */
    suspend fun fetchAccountBalance(billingAccountId: String)

    /**
     * Fetches invoices
     *
     * @param billingAccountId the related account id
     *
     * @see [getTransactionsData]
     * @see [BillData]
     */
    suspend fun fetchBills(billingAccountId: String)

    /**
     * Fetches bill delivery type (PAPER or DIGITAL)
     *
     * @see getBillingType
     */
    suspend fun fetchBillDeliveryStatusRemote()

    /**
     * Update bill type
     *
     * @param type [BillDeliveryType]
     * @param email billing email
     */
    suspend fun setBillDeliveryStatusRemote(
        type: BillDeliveryType?,
        email: String? = ""
    )

    /**
     * Send request for invoice document
     *
     * @param billingAccountId [String]
     * @param invoice_id [String]
     *
     * @see [fetchBills]
     *
     * @return [ApiResult]
     */
    suspend fun getInvoiceUrl(
        billingAccountId: String,
        invoice_id: String
    ): ApiResult<ResponseBody>

    /**
     * Send request for breakdown / invoice document
     *
     * @param billingAccountId [String]
     * @param invoice_id [String]
     * @param breakdownKey [String]
     */
    suspend fun getInvoiceBreakdownUrl(
        billingAccountId: String,
        invoice_id: String,
        breakdownKey: String
    ): ApiResult<ResponseBody>

    /**
     * BillSettingsActivity calls this after a result dialog is dismissed and in onStop. LiveData
     * hands its current value to each new observer, so a status left at OK or ERROR would open the
     * result dialog again as soon as the settings screen observes it.
     */
    fun clearUpdateStatus()
}
