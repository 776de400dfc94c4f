/*
 * Emits one empty list of indexed forecast maps to the collector and returns, emitting nothing
 * else.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.flow.FlowCollector

private class UsageViewModelEmptyForecastFlow {
    suspend operator fun invoke(
        collector : FlowCollector<List<IndexedValue<ConsumptionDateMap>>>
    ) {
        emptyList<IndexedValue<ConsumptionDateMap>>().let { collector.emit(it) }
    }
}
