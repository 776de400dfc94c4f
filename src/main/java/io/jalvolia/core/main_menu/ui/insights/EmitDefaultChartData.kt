/*
 * Emits a placeholder chart state that is marked as loading: an energy unit, electricity fuel, and
 * no graph or status.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitDefaultChartData(
    collector: FlowCollector<ChartUsageDataWrapper>
) {
    collector.emit(
        ChartUsageDataWrapper(
            unit = ConsumptionUnit.ENERGY,
            fuel = FuelType.ELECTRICITY,
            graph = null,
            status = null,
            isLoading = true
        )
    )
}
