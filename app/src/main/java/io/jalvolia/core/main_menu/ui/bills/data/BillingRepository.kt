package io.jalvolia.core.main_menu.ui.bills.data

import androidx.lifecycle.LiveData
import dev.sydadex.result4k.Result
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
 * The user's billing accounts, balance, bills and bill-delivery settings.
 */
interface BillingRepository {
    suspend fun fetchFirstBillingAccountId(): BillingAccountIdResult

    suspend fun fetchUserBillingAccounts(): BillingAccountIdResult

    suspend fun fetchPaymentMethod(billingAccountId: String): PaymentMethodResult

    suspend fun fetchBillDeliveryStatusRemote()

    suspend fun setBillDeliveryStatusRemote(type: BillDeliveryType?, email: String?)

    suspend fun getInvoiceUrl(billingAccountId: String, invoice_id: String): ApiResult<ResponseBody>

    suspend fun getInvoiceBreakdownUrl(billingAccountId: String, invoice_id: String, breakdownKey: String): ApiResult<ResponseBody>

    fun getBillingType(): LiveData<BillDeliveryType>

    fun setBillingType(type: BillDeliveryType)

    fun getEmail(): LiveData<String?>

    fun getSuggestedEmail(): LiveData<String?>

    fun getUpdateStatusResponse(): LiveData<UpdateStatus>

    fun clearUpdateStatus()

    suspend fun fetchAccountBalance(billingAccountId: String)

    suspend fun fetchBills(billingAccountId: String)

    suspend fun fetchPaymentURL(billingAccountId: String): Result<PaymentUrlModel, Unit>

    fun getTransactionsData(): Flow<TransactionsData>

    fun getAccountBalanceData(): StateFlow<AccountBalanceData>

    fun getItemBlocks(): BillsTabFeatures

    fun getBillingAccountsFlow(): Flow<Array<BillingAccount>>

    enum class UpdateStatus {
        // Idle state. BillSettingsActivity opens a result dialog only for OK and ERROR, so NONE,
        // like null, shows nothing.
        NONE,
        OK,
        ERROR
    }
}
