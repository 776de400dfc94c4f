/*
 * Chooses the forecast source flow from the unit, source and mode triple and forwards all its
 * values to the collector.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class UsageViewModelForecastTransform(
    private val model: UsageViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<ConsumptionDate>>,
        value: Triple<ConsumptionUnit, InsightsFilterStates.Source, InsightsFilterStates.Mode>
    ) = collector.emitAll(value.let { (unit, source, mode) ->
        when (mode) {
            // Import/export mode has no forecast, so one empty list is emitted.
            InsightsFilterStates.Mode.ImportExport -> flowOf(emptyList())
            // Only fuel sources query the forecast use case at the model's resolution; meter
            // sources get an empty list.
            InsightsFilterStates.Mode.ConsumptionProduction -> when (source) {
                is InsightsFilterStates.Source.Fuel -> model.getForecastUseCase(source.fuel, unit, model.resolution)
                is InsightsFilterStates.Source.Meter -> flowOf(emptyList())
            }
        }
    })
}
