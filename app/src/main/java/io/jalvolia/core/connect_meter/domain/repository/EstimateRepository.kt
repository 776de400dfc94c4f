/*
 * Fetch and post return nothing, so their results reach callers through the two flows, which
 * callers collect. The suggestion call hands back its ApiResult directly instead.
 */
package io.jalvolia.core.connect_meter.domain.repository

import io.jalvolia.core.connect_meter.domain.model.PostEstimateResult
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.Flow

/** Fetches and posts yearly estimates; the fetched lists and the posts' results come as flows. */
interface EstimateRepository {
    suspend fun fetchYearlyEstimate(locationId: String, startYear: String, endYear: String, fuel: String, energyType: String)
    /**
     * This call takes an Int location id, while the other calls take a String.
     */
    suspend fun fetchYearlyEstimateSuggestion(locationId: Int): ApiResult<EstimateSuggestionResponse>
    suspend fun postYearlyEstimate(locationId: String, estimate: Estimate)
    fun getYearlyEstimateResult(): Flow<List<Estimate>>
    fun getPostEstimateResult(): Flow<PostEstimateResult>
}
