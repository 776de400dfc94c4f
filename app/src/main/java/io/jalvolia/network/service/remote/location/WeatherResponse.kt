package io.jalvolia.network.service.remote.location

import com.google.gson.annotations.SerializedName

/**
 * The weather at a location; either part may be missing.
 */
data class WeatherResponse(
    @SerializedName("temperature")
    val temperature: Double?,
    @SerializedName("condition")
    val condition: Condition?,
) {
    /**
     * key identifies the condition, icon names its picture.
     */
    data class Condition(
        @SerializedName("key")
        val key: String,
        @SerializedName("icon")
        val icon: String,
    )
}
