/*
 * Maps each nullable list of consumption dates to consumption date maps, using the model's year
 * and month read at emission time.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.flow.FlowCollector

private class UsageViewModelForecastMapper(
    private val collector: FlowCollector<List<ConsumptionDateMap>>,
    private val model: UsageViewModel
) : FlowCollector<List<ConsumptionDate>?> {
    override suspend fun emit(value: List<ConsumptionDate>?) = collector.emit(
        toConsumptionDateMapList(
            value,
            model.year,
            model.monthNumber
        )
    )
}
