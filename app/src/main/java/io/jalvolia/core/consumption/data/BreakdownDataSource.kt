/*
 * getBreakdown covers a from–to range for one unit and fuel. BreakdownDataSourceImpl returns
 * failures as an ApiResult rather than throwing, except for cancellation.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.network.service.ApiResult
import java.time.LocalDateTime

/** The backend's consumption breakdown of a location. */
interface BreakdownDataSource {
    suspend fun getBreakdown(
        locationId: Int,
        unit: String,
        fuel: String,
        from: LocalDateTime,
        to: LocalDateTime,
    ): ApiResult<BreakdownResponse>
}
