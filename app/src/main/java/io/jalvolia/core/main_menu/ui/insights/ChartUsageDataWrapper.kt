/*
 * Bundles the series a usage chart needs for one unit and fuel, along with loading and no-data
 * state.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

/**
 * Every series defaults to empty, so a loading or no-data state can be built from just unit, fuel,
 * filter, noDataReason and loading.
 */
data class ChartUsageDataWrapper(
    val unit: ConsumptionUnit,
    val fuel: FuelType,
    val filter: SelectableGraph?,
    val consumption: List<IndexedValue<ConsumptionDateMap>> = listOf(),
    val production: List<IndexedValue<ConsumptionDateMap>> = listOf(),
    val forecast: List<IndexedValue<ConsumptionDateMap>> = listOf(),
    val price: List<Double> = listOf(),
    val temperature: List<IndexedValue<Double>> = listOf(),
    val noDataReason: NoDataReason?,
    val loading: Boolean,
    val priceDataAvailable: Boolean = false,
)
