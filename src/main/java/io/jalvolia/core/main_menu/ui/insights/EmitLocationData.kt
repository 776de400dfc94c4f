/*
 * Converts the raw consumption rows into a LocationDataWrapper that carries the given unit and
 * fuel type, then emits that single value.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

import kotlinx.coroutines.flow.FlowCollector

private suspend fun UsageViewModel.emitLocationData(
    collector: FlowCollector<LocationDataWrapper>,
    list: List<RawConsumption>,
    unit: ConsumptionUnit,
    fuelType: FuelType
) = collector.emit(list.toLocationDataWrapper(unit, fuelType))
