/*
 * Binds one GridDataWrapper into the grid card's four titled values, formatting each amount with
 * its unit through Utilities.getFormattedValue.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import io.jalvolia.core.databinding.GridCardBinding
import io.jalvolia.core.main_menu.ui.insights.GridDataWrapper
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.visibleIf

/** The grid card: what the home produced and used, and what it sent to and took from the grid. */
class GridUsageViewHolder(private val binding: GridCardBinding) : BaseViewHolder(binding.root) {

    fun bindData(data: GridDataWrapper, openInfoListener: (String) -> Unit) = with(binding) {
        // Invalid data hides the card, but its values are still bound.
        root.visibleIf(data.isValid)
        val resources = root.resources
        tvProductionTitle.text = this@GridUsageViewHolder.translation.home_pv_card.production
        tvConsumptionTitle.text = this@GridUsageViewHolder.translation.home_pv_card.consumption
        tvExportedTitle.text = this@GridUsageViewHolder.translation.home_pv_card.export
        tvImportedTitle.text = this@GridUsageViewHolder.translation.home_pv_card.import
        // A production or consumption value that is NaN or infinite is shown as 0; exported and
        // imported are formatted as they come.
        tvProduction.text = Utilities.getFormattedValue(data.production.takeIf { it.isFinite() } ?: 0.0, data.unit, resources)
        tvConsumption.text = Utilities.getFormattedValue(data.consumption.takeIf { it.isFinite() } ?: 0.0, data.unit, resources)
        tvExported.text = Utilities.getFormattedValue(data.exported, data.unit, resources)
        tvImported.text = Utilities.getFormattedValue(data.imported, data.unit, resources)
        // The info button passes the fixed key SolarInfo to the listener.
        ivInfo.setOnClickListener { openInfoListener("SolarInfo") }
    }
}
