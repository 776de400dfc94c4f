/*
 * Wraps the single getLocationBreakdown call. handleResponse converts a response and handleError
 * converts any thrown error, so callers receive an ApiResult instead of an exception.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject

class BreakdownDataSourceImpl @Inject constructor(
    private val service: EliqApi,
) : BaseDataSource(), BreakdownDataSource {
    override suspend fun getBreakdown(
        locationId: Int,
        unit: String,
        fuel: String,
        from: LocalDateTime,
        to: LocalDateTime,
    ): ApiResult<BreakdownResponse> = try {
        service.getLocationBreakdown(locationId, unit, fuel, from, to).handleResponse()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can stop. Without this catch it would fall
        // into the Throwable branch and be reported as an error.
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }
}
