/*
 * Wraps a flow of nullable consumption date maps as a flow of indexed lists; collecting it
 * collects the upstream flow through the indexed mapper.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UsageViewModelIndexedForecastFlow(
    private val flow: Flow<List<ConsumptionDateMap>?>,
    private val model: UsageViewModel
) : Flow<List<IndexedValue<ConsumptionDateMap>>> {
    override suspend fun collect(collector: FlowCollector<List<IndexedValue<ConsumptionDateMap>>>) =
        flow.collect(
            UsageViewModelIndexedForecastMapper(collector, model)
        )
}
