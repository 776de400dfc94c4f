/*
 * Binds the PV usage card: bindData switches between the progress bar and the values, and each
 * value is written through show.
 */
package io.jalvolia.core.main_menu.ui.pv.cards

import io.jalvolia.core.databinding.ViewHolderProductionCardBinding
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.pv.data.model.PVUsageCardData
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.hideIf
import io.jalvolia.core.utilities.extensions.visibleIf

/**
 * The PV tab's usage card: today's production, and yesterday's (or that of the latest day with
 * production, when neither today nor yesterday has any).
 */
class PVUsageViewHolder(
    private val binding: ViewHolderProductionCardBinding,
    private val onMoveTabListener: OnMoveTabListener
) : BaseViewHolder(binding.root) {

    /**
     * Read once, when the holder is created.
     */
    private val notAvailable = getTranslation().pv_savings_card.not_available

    fun bindData(pvUsageCardData: PVUsageCardData) {
        // While loading, the progress bar is shown and the data view is hidden; both follow the
        // same flag.
        binding.progressBar.loading.visibleIf(pvUsageCardData.loading)
        binding.dataView.hideIf(pvUsageCardData.loading)
        binding.tvToday.show(pvUsageCardData.todayProduction)
        // yesterdayProduction is used when present; latestProduction is used only when it is null.
        binding.tvPreviousDay.show(pvUsageCardData.yesterdayProduction ?: pvUsageCardData.latestProduction)
    }

    /**
     * Non-null production is shown in bold as formatted energy; null shows the not-available text
     * in normal weight.
     */
    private fun io.jalvolia.core.ui_components.ValueTextView.show(production: ConsumptionDateMap?) {
        if (production != null) setBold(Utilities.getEnergyFormattedValue(production.energy(), res = itemView.resources))
        else setNormal(notAvailable)
    }
}
