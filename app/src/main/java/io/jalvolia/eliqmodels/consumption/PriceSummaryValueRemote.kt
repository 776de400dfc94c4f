package io.jalvolia.eliqmodels.consumption

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * The market prices of one summary period: the average, the lowest and highest price with their
 * times, how the level rates, and the prices inside the period (entries may be null).
 */
data class PriceSummaryValueRemote(
    val period_start: LocalDateTime,
    val avg_price_kwh: Double,
    val price_level: PriceLevel?,
    val lowest_price_kwh: PriceValueRemote,
    val highest_price_kwh: PriceValueRemote,
    val values: List<PriceValueRemote?>,
) {
    enum class PriceLevel {
        @SerializedName("low") LOW,
        @SerializedName("medium") MEDIUM,
        @SerializedName("high") HIGH,
    }
}
