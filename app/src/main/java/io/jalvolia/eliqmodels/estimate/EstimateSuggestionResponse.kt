package io.jalvolia.eliqmodels.estimate

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The service's suggestion for a location's yearly consumption; upperBound is in Wh.
 */
@Serializable
data class EstimateSuggestionResponse(
    val consumption: Consumption,
) {
    @Serializable
    data class Consumption(
        @SerializedName("upper_bound") @SerialName("upper_bound") val upperBound: Int,
    )
}
