/*
 * Emits a bill breakdown with an empty title, description and details, but with the view model's
 * current insightsPeriod, so the period stays set without content.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData

import kotlinx.coroutines.flow.FlowCollector

private suspend fun UsageViewModel.emitEmptyBillBreakdown(
    collector: FlowCollector<BillBreakdownData>
) {
    collector.emit(
        BillBreakdownData(
            title = "",
            description = "",
            details = emptyList(),
            billPeriod = insightsPeriod
        )
    )
}
