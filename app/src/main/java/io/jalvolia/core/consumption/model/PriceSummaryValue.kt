package io.jalvolia.core.consumption.model

import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit
import java.time.LocalDate

/**
 * The market price summary of one day: its average, level, cheapest and dearest period, and the
 * prices of all its periods.
 */
data class PriceSummaryValue(
    val date: LocalDate,
    val avgPriceKwh: Double,
    val priceLevel: DailyEnergyPriceDataLimit,
    val lowestPriceKwh: PriceValue,
    val highestPriceKwh: PriceValue,
    val listValues: List<PriceValue>,
)
