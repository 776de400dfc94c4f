/*
 * Wraps a collector of filter sources. Each emitted value is cast to Location, and its supported
 * fuel types are forwarded in their order, each wrapped as a Fuel source.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.FlowCollector

class SourcesCollector<T>(
    private val collector: FlowCollector<List<InsightsFilterStates.Source>>,
    private val useCase: GetCurrentLocationSourcesUseCase
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A value that is not a Location makes the cast throw ClassCastException before anything
        // is emitted downstream.
        collector.emit(
            (value as Location).supportedFuelTypes
                .map(InsightsFilterStates.Source::Fuel)
        )
    }
}
