/*
 * Holds one stored meter row: its location, id, fuel, submeter flag, optional suggested name and
 * direction.
 */
package io.jalvolia.core.meter

import androidx.room.Entity
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.meters.Direction

/**
 * Rows are unique per location and id pair, so one id can repeat across locations.
 */
@Entity(primaryKeys = ["location", "id"])
data class Meter(
    val location: Int,
    val id: LocationJson.Meter.Id,
    val fuel: FuelType,
    val isSubmeter: Boolean,
    val suggestedName: String?,
    val direction: Direction
)
