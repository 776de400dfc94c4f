/*
 * Makes one network call for a billing account's bill breakdown between two dates, which are
 * passed as strings.
 */
package io.jalvolia.core.bill_breakdown.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdownResponse

interface BillBreakdownDataSource {
    suspend fun fetchBillBreakdown(billingAccountId: String, fromDate: String, toDate: String): ApiResult<BillBreakdownResponse>
}
