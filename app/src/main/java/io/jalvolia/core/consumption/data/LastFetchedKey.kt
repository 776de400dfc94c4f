package io.jalvolia.core.consumption.data

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution

/** What a fuel fetch was for; FuelRepositoryImpl keeps when it last ran per key. */
internal data class LastFetchedKey(
    val locationId: Int,
    val unit: ConsumptionUnit,
    val fuelType: FuelType,
    val resolution: Resolution,
)
