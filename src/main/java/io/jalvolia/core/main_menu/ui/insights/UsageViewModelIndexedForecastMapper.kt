/*
 * Converts each upstream list, null included, with the model's indexedValues and emits the result
 * downstream.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.flow.FlowCollector

internal class UsageViewModelIndexedForecastMapper(
    private val collector: FlowCollector<List<IndexedValue<ConsumptionDateMap>>>,
    private val model: UsageViewModel
) : FlowCollector<List<ConsumptionDateMap>?> {
    override suspend fun emit(value: List<ConsumptionDateMap>?) =
        collector.emit(model.indexedValues(value))
}
