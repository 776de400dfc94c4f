/*
 * Passes yearly estimate work through to EstimateRepository. It fetches a multi-year consumption
 * history, derives a suggested upper bound for the current location, and posts a user estimate.
 * The fetch and post methods return nothing themselves. Results are read from the repository flows
 * that getYearlyEstimate and getPostEstimateResult expose.
 */
package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.core.connect_meter.domain.model.PostEstimateResult
import io.jalvolia.core.connect_meter.domain.repository.EstimateRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.network.service.ApiResult

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class YearlyEstimateUseCaseImpl @Inject constructor(
    private val estimateRepository: EstimateRepository,
    private val locationRepository: LocationRepository,
) : YearlyEstimateUseCase {
    override suspend fun fetchYearlyEstimate(locationId: String, fuel: String) {
        // LocalDate.now() uses the system clock and default time zone, so the year range follows
        // the device's date.
        val now = LocalDate.now()

        val currentYear = now.year
        // Subtracting three years gives an inclusive span of four years. If the current year is Y,
        // the request covers Y-3 through Y.
        val fourYearsAgoYear = now.minusYears(3).year

        // energyType is always "consumption", so only the fuel varies between calls.
        estimateRepository.fetchYearlyEstimate(
            locationId = locationId,
            startYear = fourYearsAgoYear.toString(),
            endYear = currentYear.toString(),
            fuel = fuel,
            energyType = "consumption",
        )
    }

    /**
     * Integer division truncates the value. For example, an upper bound of 12,345,999 Wh becomes
     * 12345 kWh.
     */
    override suspend fun fetchYearlyEstimateUpperBoundKWh(): Int? {
        val location = locationRepository.getCurrentLocationFlow().first()
        // A missing location, or a location without an id, returns null without calling the
        // repository.
        val locationId = location?.id ?: return null

        val result = estimateRepository.fetchYearlyEstimateSuggestion(
            locationId = locationId,
        )
        // Any non-success ApiResult becomes null, and its error detail is dropped.
        if (result !is ApiResult.Success) return null

        // Convert from Wh to kWh.
        return result.data.consumption.upperBound / 1000
    }

    override fun getYearlyEstimate(): Flow<List<Estimate>> =
        estimateRepository.getYearlyEstimateResult()

    override suspend fun postYearlyEstimate(
        locationId: String,
        value: Estimate,
    ) {
        estimateRepository.postYearlyEstimate(
            locationId = locationId,
            estimate = value,
        )
    }

    override fun getPostEstimateResult(): Flow<PostEstimateResult> =
        estimateRepository.getPostEstimateResult()
}
