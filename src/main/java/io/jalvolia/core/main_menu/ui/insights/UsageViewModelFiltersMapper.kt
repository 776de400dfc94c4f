/*
 * Turns each location update into the model's current tab filters.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.FlowCollector

private class UsageViewModelFiltersMapper(
    private val collector: FlowCollector<List<SelectableGraph>>,
    private val model: UsageViewModel
) : FlowCollector<Location?> {
    /**
     * The location value is ignored, so a null location still re-emits the filters.
     */
    override suspend fun emit(value: Location?) =
        collector.emit(model.tabConfig.filters)
}
