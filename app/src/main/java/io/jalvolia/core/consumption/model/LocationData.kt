/*
 * Holds a location's consumption values keyed by timestamp, with optional CO2 emission data and
 * their resolution.
 */
package io.jalvolia.core.consumption.model

import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

data class LocationData(
    val data: Map<LocalDateTime, Double>,
    val co2emission: CO2Emission?,
    val resolution: Resolution,
)
