/*
 * Requests a billing account's bill breakdown for a date range from the remote API and wraps the
 * outcome in an ApiResult using BaseDataSource's handleResponse and handleError. Cancellation is
 * rethrown so it reaches the calling coroutine, and every other throwable becomes an error result.
 */
package io.jalvolia.core.bill_breakdown.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdownResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class BillBreakdownDataSourceImpl @Inject constructor(
    private val eliqApi: EliqApi,
) : BaseDataSource(), BillBreakdownDataSource {

    override suspend fun fetchBillBreakdown(
        billingAccountId: String,
        fromDate: String,
        toDate: String,
    ): ApiResult<BillBreakdownResponse> {

        return try {
            val response =
                eliqApi.getBillBreakdown(
                    billingAccountId = billingAccountId,
                    fromDate = fromDate,
                    toDate = toDate
                )
            handleResponse(response)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            handleError(cause)
        }
    }
}
