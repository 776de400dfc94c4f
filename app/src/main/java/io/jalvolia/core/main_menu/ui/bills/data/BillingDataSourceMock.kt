/*
 * Answers billing calls with fixed data and simulates a delivery-status server.
 * setBillDeliveryStatus does not change the status at once: it stores the new state in newResponse
 * along with a deadline apiDelayChangingValueMs ahead. fetchBillDeliveryStatus switches
 * currentResponse over on the first fetch after that deadline. The state sits in plain mutable
 * fields shared by all callers of one instance.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.eliqmodels.billing.Property
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse

import kotlinx.coroutines.delay

class BillingDataSourceMock(
    private val apiDelayMs: Long = 1_000L,
    private val apiDelayChangingValueMs: Long = 5_000L,
    defaultPaper: Boolean
) : BaseDataSource(), BillingDataSource {
    /**
     * Zero means no change is pending; otherwise it is the wall-clock millisecond time after which
     * newResponse applies.
     */
    private var newResponseAfter: Long = 0
    private var currentResponse = BillDeliveryStatusResponse(
        "1", if(defaultPaper) "paper" else "email", "suggested@mail.com", if(defaultPaper) null else "currentMail@mail.com"
    )
    private var newResponse: BillDeliveryStatusResponse = currentResponse.copy()

    /**
     * Both account queries ignore their id and return one fixed account with no delay.
     */
    override suspend fun getUserBillingAccounts(userId: Int): ApiResult<Array<BillingAccount>> =
        ApiResult.Success(arrayOf(BillingAccount("1","1","1",null)))

    override suspend fun getLocationBillingAccounts(locationId: Int): ApiResult<Array<BillingAccount>> =
        ApiResult.Success(arrayOf(BillingAccount("1","1","1",null)))

    override suspend fun fetchBillDeliveryStatus(billing_account_id: String): ApiResult<BillDeliveryStatusResponse> {
        delay(apiDelayMs)
        // Apply the pending change once its simulated delay has passed
        if(newResponseAfter > 0 && System.currentTimeMillis() > newResponseAfter) {
            currentResponse = newResponse.copy()
            newResponseAfter = 0
        }
        return ApiResult.Success(currentResponse)
    }

    override suspend fun setBillDeliveryStatus(body: BillDeliveryStatusRequestBody): ApiResult<BillDeliveryStatusRequestResponse> {
        delay(apiDelayMs)
        // A second set before the deadline replaces both the pending state and the deadline, so
        // only the last request takes effect.
        newResponseAfter = System.currentTimeMillis() + apiDelayChangingValueMs
        // Built from currentResponse, not from an earlier pending newResponse; the body's
        // suggestedEmailAddress is stored as emailAddress.
        newResponse = currentResponse.copy(billDeliveryType = body.billDeliveryType, emailAddress = body.suggestedEmailAddress)
        return ApiResult.Success(BillDeliveryStatusRequestResponse(body.billDeliveryType, "mock", "mock","mock", "mock"))
    }

    override suspend fun fetchPaymentMethods(billing_account_id: String): ApiResult<List<PaymentMethod>> =
        ApiResult.Success(listOf(PaymentMethod("", false,false,true,"", listOf(Property("", "")),"")))
}
