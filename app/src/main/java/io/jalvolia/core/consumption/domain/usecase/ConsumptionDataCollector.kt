/*
 * Wraps a downstream collector so that each value emitted here is cast to FuelData and only its
 * consumption list is passed on; any other type throws ClassCastException.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelData
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import kotlinx.coroutines.flow.FlowCollector

class ConsumptionDataCollector<T>(
    private val collector: FlowCollector<List<ConsumptionDateMap>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as FuelData).consumption)
    }
}
