/*
 * Declares the backend calls for billing: the accounts of a user or of a location, reading and
 * setting an account's bill delivery status, and its payment methods.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse

interface BillingDataSource {
    suspend fun getUserBillingAccounts(userId: Int): ApiResult<Array<BillingAccount>>

    suspend fun getLocationBillingAccounts(locationId: Int): ApiResult<Array<BillingAccount>>

    /**
     * Accounts are addressed by string id here, while users and locations use numeric ids.
     */
    suspend fun fetchBillDeliveryStatus(billing_account_id: String): ApiResult<BillDeliveryStatusResponse>

    /**
     * The account to change is carried inside the request body.
     */
    suspend fun setBillDeliveryStatus(body: BillDeliveryStatusRequestBody): ApiResult<BillDeliveryStatusRequestResponse>

    suspend fun fetchPaymentMethods(billing_account_id: String): ApiResult<List<PaymentMethod>>
}
