/*
 * Room table row holding one nullable consumption value, stored through Converters for the
 * non-primitive columns.
 */
package io.jalvolia.core.database.fuel

import androidx.room.Entity
import androidx.room.TypeConverters
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.database.Converters
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * Composite key: rows sharing all five values collide, so a REPLACE insert overwrites the earlier
 * value.
 */
@Entity(primaryKeys = ["locationId", "unit", "resolution", "entityType", "date"])
@TypeConverters(Converters::class)
data class Electricity(
    val dataPoint: Double?,
    val date: LocalDateTime,
    val locationId: Int,
    val entityType: EntityType,
    val unit: ConsumptionUnit,
    val resolution: Resolution
)
