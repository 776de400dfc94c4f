package io.jalvolia.core.main_menu.ui.home.cards.consumption

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.YearMonth

/**
 * The month's consumption card: the consumption so far, the forecast for the whole month, and the
 * change in percent against the same days of last month and against similar homes (null where
 * there is nothing to compare).
 */
sealed interface ConsumptionCardData {
    data object Loading : ConsumptionCardData

    data class Data(
        val fuel: FuelType,
        val unit: ConsumptionUnit,
        val month: YearMonth,
        val consumption: Double?,
        val forecast: Double?,
        val lastMonthChange: Long?,
        val similarHomesChange: Long?,
    ) : ConsumptionCardData
}
