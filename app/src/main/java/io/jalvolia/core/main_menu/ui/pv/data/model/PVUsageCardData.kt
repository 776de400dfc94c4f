/*
 * Holds what a PV usage card shows: production for today, yesterday and the latest reading,
 * per-interval lists for today and the previous day, a resolution and a loading flag.
 */
package io.jalvolia.core.main_menu.ui.pv.data.model

import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.insights.Resolution

/**
 * Every field has a default, so a bare instance starts loading, with no data and FOURTH_HOUR
 * resolution.
 */
data class PVUsageCardData(
    val todayProduction: ConsumptionDateMap? = null,
    val yesterdayProduction: ConsumptionDateMap? = null,
    val latestProduction: ConsumptionDateMap? = null,
    val todayProductionList: List<ConsumptionDateMap>? = null,
    val previousDayProductionList: List<ConsumptionDateMap>? = null,
    val resolution: Resolution = Resolution.FOURTH_HOUR,
    val loading: Boolean = true
)
