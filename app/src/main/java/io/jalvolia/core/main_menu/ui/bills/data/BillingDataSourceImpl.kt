/*
 * Fetches billing accounts, bill delivery status and payment methods from EliqApi, and sets the
 * delivery status. Every call's outcome is wrapped in an ApiResult. All five methods share one
 * pattern: the suspending service response goes through handleResponse, and coroutine cancellation
 * is rethrown. Any other Throwable is passed to handleError, so ordinary failures come back as a
 * result value instead of escaping.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestBody
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusRequestResponse
import io.jalvolia.network.service.remote.billing.BillDeliveryStatusResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * The injected API client is the only state, so each method is a stateless pass-through.
 */
class BillingDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), BillingDataSource {
    override suspend fun getUserBillingAccounts(userId: Int): ApiResult<Array<BillingAccount>> =
        try {
            handleResponse(service.getUserBillingAccounts(userId))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            handleError(throwable)
        }

    /**
     * Same wrapping as the user query, but accounts are looked up by location id.
     */
    override suspend fun getLocationBillingAccounts(locationId: Int): ApiResult<Array<BillingAccount>> =
        try {
            handleResponse(service.getLocationBillingAccounts(locationId))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            handleError(throwable)
        }

    /**
     * The billing account id here is a String, unlike the Int user and location ids.
     */
    override suspend fun fetchBillDeliveryStatus(billing_account_id: String): ApiResult<BillDeliveryStatusResponse> =
        try {
            handleResponse(service.getBillDeliveryStatus(billing_account_id))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            handleError(throwable)
        }

    override suspend fun setBillDeliveryStatus(body: BillDeliveryStatusRequestBody): ApiResult<BillDeliveryStatusRequestResponse> =
        try {
            handleResponse(service.setBillDeliveryStatus(body))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            handleError(throwable)
        }

    /**
     * Returns a List, while the account queries return an Array.
     */
    override suspend fun fetchPaymentMethods(billing_account_id: String): ApiResult<List<PaymentMethod>> =
        try {
            handleResponse(service.getPaymentMethods(billing_account_id))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
}
