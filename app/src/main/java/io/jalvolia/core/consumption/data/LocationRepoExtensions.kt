/*
 * Turns positional API series into dated values by offsetting a start time by each index at the
 * given resolution through plusIndex. It also maps a similar-homes status code to an error enum.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.core.consumption.model.SimilarHomesErrorStatus
import io.jalvolia.core.database.similarhomes.SimilarHomes
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.similar_homes.ResultStatus
import io.jalvolia.eliqmodels.similar_homes.SimilarHomesResponse
import java.time.LocalDateTime

/**
 * For example, the third value gets dateFrom.plusIndex(resolution, 2).
 */
fun groupByDate(
    values: List<Double>,
    resolution: Resolution,
    dateFrom: LocalDateTime
): Map<LocalDateTime, Double> =
    values
        .mapIndexed { index, value ->
            val dateTime = dateFrom.plusIndex(resolution, index)
            // If two indices map to the same time, toMap keeps the later value.
            dateTime to value
        }
        .toMap()

/**
 * A null receiver, a null action or an unrecognised code all give NO_ERROR. Codes must match these
 * strings exactly as spelled.
 */
fun ResultStatus?.toSimilarHomesErrorStatus() = when (this?.action?.code) {
    "sh_no_matching_group" -> SimilarHomesErrorStatus.NO_MATCHING_GROUP
    "sh_home_profile_insufficent" -> SimilarHomesErrorStatus.HOME_PROFILE_INSUFFICIENT
    "sh_not_enough_contributers" -> SimilarHomesErrorStatus.NOT_ENOUGH_CONTRIBUTORS
    else -> SimilarHomesErrorStatus.NO_ERROR
}

/**
 * A null result or null consumption gives an empty list. Each point copies the location, unit,
 * fuel and resolution.
 */
fun SimilarHomesResponse.toSimilarHomesValues(
    resolution: Resolution,
    fromDate: LocalDateTime,
    locationId: Int,
    unit: ConsumptionUnit,
    fuelType: FuelType
) = this.result?.consumption.orEmpty().mapIndexed { index, value ->
    SimilarHomes(
        dataPoint = value,
        date = fromDate.plusIndex(resolution, index),
        locationId = locationId,
        unit = unit,
        fuel = fuelType,
        resolution = resolution
    )
}
