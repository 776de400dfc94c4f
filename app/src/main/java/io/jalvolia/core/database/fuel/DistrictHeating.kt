/*
 * Defines the Room table of district heating readings. Each row is keyed by location, entity type,
 * date, unit and resolution, so re-inserting the same combination overwrites the row instead of
 * duplicating it.
 */
package io.jalvolia.core.database.fuel

import androidx.room.Entity
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

@Entity(
    tableName = "DistrictHeating",
    primaryKeys = ["locationId", "entityType", "date", "unit", "resolution"]
)
data class DistrictHeating(
    val dataPoint: Double?,
    val date: LocalDateTime,
    val locationId: Int,
    val entityType: EntityType,
    val unit: ConsumptionUnit,
    val resolution: Resolution
)
