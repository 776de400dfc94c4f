/*
 * Describes a consumption comparison card as either full Data or NoData; both share unit, hideCard
 * and forecast, so callers can read those without checking which case they hold.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.model.SimilarHomesErrorStatus
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

sealed class ComparisonDataWrapper {
    abstract val unit: ConsumptionUnit
    abstract val hideCard: Boolean
    /**
     * Forecasted consumption value, if available.
     */
    abstract val forecast: Double?

    data class Data(
        override val unit: ConsumptionUnit,
        override val hideCard: Boolean,
        override val forecast: Double?,
        val comparisonConsumption: Double,
        val consumption: Double,
        val previousMonthYearConsumption: Double,
    ) : ComparisonDataWrapper()

    /**
     * NoData defaults to a visible card with no forecast and NO_ERROR, so only unit is required.
     */
    data class NoData(
        override val unit: ConsumptionUnit,
        override val hideCard: Boolean = false,
        override val forecast: Double? = null,
        val errorStatus: SimilarHomesErrorStatus = SimilarHomesErrorStatus.NO_ERROR,
    ) : ComparisonDataWrapper()
}
