package io.jalvolia.core.database.fuel

import androidx.room.Entity
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * One row per location, timestamp and resolution.
 */
@Entity(primaryKeys = ["locationId", "date", "resolution"])
public data class Temperature(
    public val dataPoint: Double?,
    public val date: LocalDateTime,
    public val locationId: Int,
    public val resolution: Resolution
)
