package io.jalvolia.core.database.similarhomes

import androidx.room.Entity
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * Similar Home room entity
 * @property dataPoint data value
 * @property date date to match date of data point with list of insights
 * @property locationId location id of the similar home
 * @property unit unit of dat
 * @property fuel fuel type of data point
 * @property resolution resolution of data point
 */

@Entity(primaryKeys = ["date", "locationId", "unit", "fuel", "resolution"])
data class SimilarHomes(
    val dataPoint: Double?,
    val date: LocalDateTime,
    val locationId: Int,
    val unit: ConsumptionUnit,
    val fuel: FuelType,
    val resolution: Resolution
)
