/*
 * Holds what the daily price card shows: hourly prices, an average with its level and an optional
 * current hour, or NoData when nothing is available.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import io.jalvolia.core.consumption.model.PriceValue
import java.time.LocalTime

sealed class DailyEnergyPrice {

    data class Data(
        val graphData: List<PriceValue>,
        val currentPrice: CurrentPrice?,
        val avgPrice: Double,
        val avgPriceLimit: DailyEnergyPriceDataLimit,
    ) : DailyEnergyPrice() {

        /**
         * Is -1 when currentPrice is null, so it matches no list index.
         */
        val currentPriceIndex
            get() = currentPrice?.index ?: -1

        data class CurrentPrice(
            val index: Int,
            val time: LocalTime,
            val priceKwh: Double
        )
    }

    data object NoData : DailyEnergyPrice()
}
