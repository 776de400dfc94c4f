/*
 * Fills the home profile's annual-consumption row from the full list of yearly estimates, though
 * it displays only last year's. Taps go to the OnListItemInteractionListener. The add button and
 * the row take different paths: the button targets last year, while the row opens the list unless
 * the list is empty.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.estimate

import io.jalvolia.core.R
import io.jalvolia.core.databinding.HomeProfileListItemBinding
import io.jalvolia.core.main_menu.ui.settings.home_profile.OnListItemInteractionListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.estimate.Estimate
import java.time.LocalDate

/**
 * The annual consumption row: last year's estimate, or the add button when there is none. A tap
 * adds last year's estimate when none was given yet, else opens the years (AnnualEstimateActivity).
 */
class EstimateViewHolder(val binding: HomeProfileListItemBinding) : BaseViewHolder(binding.root) {

    fun bindData(
        estimates: List<Estimate>,
        addTranslation: String,
        mOnClickListener: OnListItemInteractionListener,
    ) {
        val lastYear = LocalDate.now().year - 1
        // Estimates of other years do not change what this row shows, only where a row tap leads.
        val lastYearEstimate = estimates.firstOrNull { it.year == lastYear }
        binding.apply {
            tvTitle.text = translation.annual_consumption.info_title
            ivItem.setImageResource(R.drawable.elec)
            btnAdd.text = addTranslation
            if (lastYearEstimate?.energyWh == null) {
                tvName.remove()
                btnAdd.show()
            } else {
                tvName.text = "${lastYearEstimate.getEnergyKWh()} ${root.context.getString(R.string.energyUnit)}"
                tvName.show()
                btnAdd.remove()
            }
            // With an empty list, a row tap goes straight to a new Estimate for last year. With
            // any estimate, even one for another year, it hands over the whole list.
            val onClick = {
                if (estimates.isEmpty()) mOnClickListener.onEstimateInteraction(Estimate(year = lastYear))
                else mOnClickListener.onEstimateListInteraction(estimates)
            }
            btnAdd.setOnClickListener { mOnClickListener.onEstimateInteraction(lastYearEstimate ?: Estimate(year = lastYear)) }
            itemView.setOnClickListener { onClick() }
        }
    }
}
