/*
 * Read with kotlinx.serialization; list entries may be null.
 */
package io.jalvolia.eliqmodels.consumption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketPricesRemote(
    val values: List<Value?>,
) {
    /**
     * The JSON key price_kwh fills priceKwh.
     */
    @Serializable
    data class Value(
        @SerialName("price_kwh") val priceKwh: Double,
    )
}
