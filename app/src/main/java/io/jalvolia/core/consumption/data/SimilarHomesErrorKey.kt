package io.jalvolia.core.consumption.data

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution

/** What a similar-homes fetch was for; the repository keeps the reason the backend gave per key. */
internal data class SimilarHomesErrorKey(
    val locationId: Int,
    val fuel: FuelType,
    val unit: ConsumptionUnit,
    val resolution: Resolution,
)
