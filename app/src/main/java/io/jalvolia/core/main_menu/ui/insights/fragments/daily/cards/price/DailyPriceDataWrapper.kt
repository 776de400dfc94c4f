package io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price

import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit
import java.util.Date

/** The day's price card: average, cheapest and dearest hour, the level, and whether it applies (electricity). */
data class DailyPriceDataWrapper(
    val avgPrice: Double?,
    val lowPrice: PriceData?,
    val highPrice: PriceData?,
    val avgPriceLimit: DailyEnergyPriceDataLimit,
    val isVisible: Boolean,
)

/** A price per kWh and the start of its hour. */
data class PriceData(val price: Double, val date: Date)

/** The price card of a day of a location, following the selected fuel. */
interface GetDailyPriceCardDataUseCase {
    operator fun invoke(locationId: Int, date: Date): kotlinx.coroutines.flow.Flow<DailyPriceDataWrapper>
}
