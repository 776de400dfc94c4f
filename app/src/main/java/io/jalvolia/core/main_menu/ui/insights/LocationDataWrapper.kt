/*
 * Carries consumption results for one unit and fuel, either as indexed ConsumptionDateMap entries
 * or as NoData, which still reports the requested unit and fuel.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

/**
 * Wrapper to contain either correct data or empty data.
 */
sealed class LocationDataWrapper {
    abstract val unit: ConsumptionUnit
    abstract val fuel: FuelType
    abstract val data: List<IndexedValue<ConsumptionDateMap>>

    data class Data(
        override val unit: ConsumptionUnit,
        override val fuel: FuelType,
        override val data: List<IndexedValue<ConsumptionDateMap>>,
    ) : LocationDataWrapper()

    data class NoData(
        override val unit: ConsumptionUnit,
        override val fuel: FuelType,
    ) : LocationDataWrapper() {
        // Always empty, so callers can read data without checking the subtype.
        override val data = emptyList<IndexedValue<ConsumptionDateMap>>()
    }
}
