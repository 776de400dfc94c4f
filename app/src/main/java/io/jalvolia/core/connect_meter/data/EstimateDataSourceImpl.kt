/*
 * Wraps each estimate call on EliqApi so its outcome comes back as an ApiResult rather than an
 * exception. The raw API response goes through handleResponse, and any thrown error other than
 * cancellation goes through handleError. The repository layer calls these methods and branches on
 * the returned result.
 */
package io.jalvolia.core.connect_meter.data

import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.estimate.EstimateSuggestionResponse
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class EstimateDataSourceImpl @Inject constructor(
    private val eliqApi: EliqApi
) : BaseDataSource(), EstimateDataSource {

    override suspend fun fetchYearlyEstimate(
        locationId: String,
        from: String,
        to: String,
        fuel: String,
        type: String
    ): ApiResult<List<Estimate>> {
        return try {
            handleResponse(eliqApi.getYearlyEstimate(locationId, from, to, fuel, type))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun fetchYearlyEstimateSuggestion(locationId: Int): ApiResult<EstimateSuggestionResponse> {
        return try {
            // The confidence level is fixed here at 95, so callers pass only the location.
            handleResponse(eliqApi.getYearlyEstimateSuggestion(locationId, confidenceLevel = 95))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun postYearlyEstimate(
        locationId: String,
        value: Estimate
    ): ApiResult<Estimate> {
        return try {
            handleResponse(
                eliqApi.postYearlyEstimate(locationId, value)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }
}
