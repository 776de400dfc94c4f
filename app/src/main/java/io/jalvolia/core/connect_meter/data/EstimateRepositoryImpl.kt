/*
 * Turns data-source results into streams for observers. Fetching and posting estimates push their
 * outcome into shared flows instead of returning it, while the suggestion call hands its ApiResult
 * straight back. Collectors must subscribe through the getter flows before the fetch or post runs.
 * These flows have no replay, so a value emitted while nobody is subscribed is lost.
 */
package io.jalvolia.core.connect_meter.data

import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.YearlyConsumptionAdded
import io.jalvolia.core.connect_meter.domain.model.PostEstimateResult
import io.jalvolia.core.connect_meter.domain.repository.EstimateRepository
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EstimateRepositoryImpl @Inject constructor(
    private val estimateDataSource: EstimateDataSource,
    private val analyticsRepository: AnalyticsRepository
) : EstimateRepository {
    private val yearlyEstimate = MutableSharedFlow<List<Estimate>>()
    private val postEstimate = MutableSharedFlow<PostEstimateResult>()

    override suspend fun fetchYearlyEstimate(locationId: String, from: String, to: String, fuel: String, type: String) {
        val result = estimateDataSource.fetchYearlyEstimate(locationId, from, to, fuel, type)
        // Only a success is emitted, so a failed fetch leaves collectors without any update.
        if (result is ApiResult.Success) {
            yearlyEstimate.emit(result.data)
        }
    }

    override suspend fun fetchYearlyEstimateSuggestion(locationId: Int): ApiResult<EstimateSuggestionResponse> {
        return estimateDataSource.fetchYearlyEstimateSuggestion(locationId)
    }

    override suspend fun postYearlyEstimate(locationId: String, value: Estimate) {
        val result = estimateDataSource.postYearlyEstimate(locationId, value)
        if (result is ApiResult.Success) {
            // Analytics is tracked only for a successful post, and before the result reaches
            // collectors.
            analyticsRepository.track(YearlyConsumptionAdded())
            postEstimate.emit(PostEstimateResult.Success(result.data))
        } else {
            // Failures of every kind collapse into one Error value with no cause attached.
            postEstimate.emit(PostEstimateResult.Error)
        }
    }

    override fun getYearlyEstimateResult(): Flow<List<Estimate>> = yearlyEstimate
    override fun getPostEstimateResult(): Flow<PostEstimateResult> = postEstimate
}
