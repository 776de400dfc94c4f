/*
 * Exposes the comparison with the previous period and rebuilds it each time the view model's
 * unitAndSource flow emits.
 */
package io.jalvolia.core.main_menu.ui.insights

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest cancels the running comparison when a new pair arrives. Meter sources get NoData
 * with the current unit.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal val UsageViewModel.usageUnitAndComparison: Flow<ComparisonDataWrapper>
    get() = unitAndSource.flatMapLatest { (unit, source) ->
            when (source) {
                is InsightsFilterStates.Source.Fuel -> comparisonWithPreviousPeriod(source.fuel, unit)
                is InsightsFilterStates.Source.Meter -> flowOf(ComparisonDataWrapper.NoData(unit, true))
            }
        }
