/*
 * Exposes the similar-homes comparison and switches to a new comparison flow each time
 * unitAndSource emits.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
    internal val UsageViewModel.similarHomes: Flow<ComparisonDataWrapper>
        get() = unitAndSource.flatMapLatest { (unit, source) ->
            when (source) {
                is InsightsFilterStates.Source.Fuel -> comparisonWithSimilarHomes(this, source.fuel, unit)

                // Meters have no similar homes comparison
                is InsightsFilterStates.Source.Meter -> flowOf(ComparisonDataWrapper.NoData(unit, true))
            }
        }
