/*
 * Room row holding one forecast value per location, fuel, unit, resolution and date; only the
 * value may be null, and the other five fields together form the key.
 */
package io.jalvolia.core.database.forecast

import androidx.room.ColumnInfo
import androidx.room.Entity
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

@Entity(
    primaryKeys = ["locationId", "fuel", "date", "unit", "resolution"]
)
data class Forecast(
    @ColumnInfo(name = "forecast")
    val forecast: Double?,
    val date: LocalDateTime,
    val locationId: Int,
    val unit: ConsumptionUnit,
    val fuel: FuelType,
    val resolution: Resolution,
)
