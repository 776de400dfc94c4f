/*
 * Holds one list of readings, with its start time, resolution and optional CO2 emission.
 */
package io.jalvolia.eliqmodels.consumption

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * Gson fills data from consumption or from any alternate key, such as price, and entries may be
 * null.
 */
data class LocationDataRemote(
    @SerializedName(value = "consumption", alternate = ["production", "import", "export", "price", "temperature"])
    val data: List<Double?>,
    val co2emission: CO2Emission?,
    val from: LocalDateTime,
    val resolution: Resolution
)
