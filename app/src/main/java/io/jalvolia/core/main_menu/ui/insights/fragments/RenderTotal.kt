package io.jalvolia.core.main_menu.ui.insights.fragments

import androidx.core.view.isVisible
import io.jalvolia.core.databinding.InsightsSubheaderBinding
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase

/** Shows the period's total: both totals when there is production or export, else the consumption alone. */
internal fun InsightsSubheaderBinding.renderTotal(total: ObserveTotalUseCase.Total) {
    val both = total.productionExport != null
    allTotals.isVisible = both
    consumptionTotal.isVisible = !both
    if (both) allTotals.setTotal(total.unit, total.consumptionImport, total.productionExport, total.mode, total.isEstimated)
    else consumptionTotal.setTotal(total.unit, total.consumptionImport, total.mode)
}
