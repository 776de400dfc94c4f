/*
 * Three suspend calls over ApiResult: read a location's estimates for a date range, fuel and type,
 * get a suggested estimate, and post one.
 */
package io.jalvolia.core.connect_meter.data

import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
import io.jalvolia.network.service.ApiResult

/** A location's yearly consumption estimates at the backend. */
interface EstimateDataSource {
    suspend fun fetchYearlyEstimate(locationId: String, from: String, to: String, fuel: String, type: String): ApiResult<List<Estimate>>
    /**
     * This call takes the location id as an Int, where the other two take a String.
     */
    suspend fun fetchYearlyEstimateSuggestion(locationId: Int): ApiResult<EstimateSuggestionResponse>
    suspend fun postYearlyEstimate(locationId: String, value: Estimate): ApiResult<Estimate>
}
