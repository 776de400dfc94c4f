/*
 * Drives temperature fetching for a location, first for DAY and then for MONTH, starting at the
 * electricity consumption start date and ending at a resolution-specific future date. Each
 * resolution is fetched only when forced, or when its cache is empty and the matching insights
 * period offers the temperature graph.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.consumption.domain.repository.TemperatureRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location

import java.time.LocalDateTime

import javax.inject.Inject

/**
 * Fetches temperature data for the supplied location until the current date + 1.
 * Unless forced, only fetches data for resolutions that insights of that resolution shows to the user.
 */
class FetchTemperatureUseCaseImpl @Inject constructor(
    private val temperatureRepository: TemperatureRepository,
    private val appStructureRepository: AppStructureRepository,
) : FetchTemperatureUseCase {

    // Goes through both the day and month resolution
    override suspend fun invoke(location: Location, force: Boolean) {
        with(location) {
            val fuel = getFuel(FuelType.ELECTRICITY)

            // Without an electricity fuel or a consumption start date, fetching starts on the
            // first day of the previous month, keeping the current time of day.
            val startFromDate = fuel?.consumption?.from
                ?: LocalDateTime.now().minusMonths(1).withDayOfMonth(1)

            listOf(Resolution.DAY, Resolution.MONTH).forEach { resolution ->
                if (shouldFetchTemperature(location.id, resolution, force)) {
                    val toDate = calculateToDate(resolution)
                    // toDate is also passed as earliestEndDate, so the repository keeps requesting
                    // windows until that date is reached.
                    temperatureRepository.fetchTemperature(location.id, resolution, startFromDate, toDate, toDate)
                }
            }
        }
    }

    private fun calculateToDate(resolution: Resolution): LocalDateTime =
        LocalDateTime.now().let {
            // On the 15th at 10:00, DAY yields the 16th at 10:00 and MONTH yields the 1st of next
            // month at 10:00.
            if (resolution == Resolution.MONTH) it.plusMonths(1).withDayOfMonth(1) else it.plusDays(1)
        }

    private fun shouldFetchTemperature(
        locationId: Int,
        resolution: Resolution,
        force: Boolean,
    ): Boolean {
        if (force) return force
        val shouldFetch = temperatureRepository.shouldFetch(locationId, resolution)
        // DAY data serves the month insights period and MONTH data serves the year period; any
        // other resolution is never fetched unless forced.
        val resolutionHasTemperature = when (resolution) {
            Resolution.DAY -> appStructureRepository.getInsightsSelectableGraphs(InsightsPeriod.MONTH)
                .contains(SelectableGraph.TEMPERATURE)
            Resolution.MONTH -> appStructureRepository.getInsightsSelectableGraphs(InsightsPeriod.YEAR)
                .contains(SelectableGraph.TEMPERATURE)
            else -> false
        }
        return shouldFetch && resolutionHasTemperature
    }
}
