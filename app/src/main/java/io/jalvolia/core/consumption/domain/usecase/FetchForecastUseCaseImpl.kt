/*
 * Requests forecasts from the location repository for each supported fuel of a location. The start
 * point is the end of that fuel's recorded consumption, less toDateMinusSeconds, or the current
 * time if none exists. Each unit is fetched at daily resolution over one month and monthly
 * resolution over one year. A request goes out only when the insights tab config for the matching
 * period lists the forecast feature.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabFeaturesUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.insightsUnits
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.core.utilities.extensions.toDateMinusSeconds
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location

import java.time.LocalDateTime

import javax.inject.Inject

class FetchForecastUseCaseImpl @Inject constructor(
    private val locationRepo: LocationRepository,
    private val getInsightsTabConfigUseCase: GetInsightsTabFeaturesUseCase
) : FetchForecastUseCase {

    /**
     * The order matters, because it is zipped by position with the end dates built in invoke.
     */
    private val validResolutions = listOf(Resolution.DAY, Resolution.MONTH)

    override suspend fun invoke(location: Location) {
        location.supportedFuelTypes.forEach { supportedFuelType ->
            val startDate = calculateStartDate(location, supportedFuelType)
            // For a start S this gives DAY paired with S plus one month and MONTH paired with S
            // plus one year.
            val dates = validResolutions.zip(
                listOf(
                    startDate.plusMonths(1),
                    startDate.plusYears(1)
                )
            )
            // The feature check runs inside the unit loop, so the config use case is queried again
            // for every unit and resolution.
            supportedFuelType.insightsUnits().forEach { currentUnit ->
                dates.forEach { (resolution, to) ->
                    if (shouldFetchForecast(resolution)) {
                        locationRepo.fetchLocationForecast(
                            locationId = location.id,
                            fuel = supportedFuelType.toRemote(),
                            unit = currentUnit,
                            resolution = resolution,
                            fromDate = startDate,
                            toDate = to
                        )
                    }
                }
            }
        }
    }

    private fun calculateStartDate(location: Location, fuelType: FuelType): LocalDateTime {
        // Any missing fuel, consumption or end time along the chain falls back to the current
        // time.
        return location.getFuel(fuelType)?.consumption?.to?.minusSeconds(toDateMinusSeconds) ?: LocalDateTime.now()
    }

    /**
     * Each resolution maps to the insights period one step coarser, and fetching is allowed when
     * that period's features include FORECAST.
     */
    private fun shouldFetchForecast(resolution: Resolution): Boolean {
        return when (resolution) {
            Resolution.HOUR,
            Resolution.FOURTH_HOUR,
            Resolution.TENTH_HOUR,
            Resolution.HALF_HOUR,
            Resolution.WEEK,
            Resolution.MONTH_PLUS -> {
                val insightsFeatures = getInsightsTabConfigUseCase.invoke(InsightsPeriod.DAY)
                insightsFeatures.contains(InsightsFeature.FORECAST)
            }

            // Daily forecast points are shown on the month tab.
            Resolution.DAY -> {
                val insightsFeatures = getInsightsTabConfigUseCase.invoke(InsightsPeriod.MONTH)
                insightsFeatures.contains(InsightsFeature.FORECAST)
            }

            // Monthly forecast points are shown on the year tab.
            Resolution.MONTH -> {
                val insightsFeatures = getInsightsTabConfigUseCase.invoke(InsightsPeriod.YEAR)
                insightsFeatures.contains(InsightsFeature.FORECAST)
            }

            else -> false

        }
    }
}
