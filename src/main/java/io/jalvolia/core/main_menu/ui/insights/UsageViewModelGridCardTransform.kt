/*
 * Loads grid card data for a unit and source pair, using the model's resolution and date point,
 * and forwards every emitted list to the collector.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class UsageViewModelGridCardTransform(
    private val model: UsageViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<UsageCardData>>,
        value: Pair<ConsumptionUnit, InsightsFilterStates.Source>
    ) = model
        .getGridDataUseCase(value.first, value.second, model.resolution, model.datePoint)
        .let { collector.emitAll(it) }
}
