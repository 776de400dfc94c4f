package io.jalvolia.core.database.fuel

import androidx.room.Entity
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * Same layout as Electricity and DistrictHeating: one value per location, entity type, date, unit
 * and resolution.
 */
@Entity(
    tableName = "Gas",
    primaryKeys = ["locationId", "entityType", "date", "unit", "resolution"]
)
data class Gas(
    val dataPoint: Double?,
    val date: LocalDateTime,
    val locationId: Int,
    val entityType: EntityType,
    val unit: ConsumptionUnit,
    val resolution: Resolution
)
