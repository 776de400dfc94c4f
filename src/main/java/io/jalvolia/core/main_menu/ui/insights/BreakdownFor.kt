/*
 * Relays the bill breakdown flow for a source, using the view model's current usageDate and
 * insightsPeriod, into the collector.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun UsageViewModel.breakdownFor(
    collector: FlowCollector<BillBreakdownData>,
    source: InsightsFilterStates.Source
) {
    fetchBreakdown(source, usageDate, insightsPeriod).also {
        collector.emitAll(it)
    }
}
