package io.jalvolia.core.database.fuel

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * Only date is the key, so one row exists per timestamp across all locations and resolutions.
 */
@Entity
public data class Temperature(
    public val dataPoint: Double?,
    @PrimaryKey public val date: LocalDateTime,
    public val locationId: Int,
    public val resolution: Resolution
)
