/*
 * Fills the savings card with three currency amounts, for this month, this year and lifetime, from
 * a PVSavingCardData. While the data is loading, the card shows a progress indicator in place of
 * the values. Each period that is null shows the translated not-available text in normal weight
 * instead of a bold amount.
 */
package io.jalvolia.core.main_menu.ui.pv.cards

import androidx.core.content.ContextCompat

import io.jalvolia.core.R
import io.jalvolia.core.databinding.ViewholderSavingsCardBinding
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingCardData
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.hideIf
import io.jalvolia.core.utilities.extensions.visibleIf

class PVSavingsViewHolder(private val binding: ViewholderSavingsCardBinding) : BaseViewHolder(binding.root) {

    /**
     * Read once when the holder is built and reused on every bind.
     */
    private val pvTranslation = getTranslation().pv_savings_card

    fun bindData(pvSavingCardData: PVSavingCardData) {
        binding.translation = pvTranslation
        val normalTextColor = ContextCompat.getColor(binding.root.context, R.color.lightPrimaryText)

        // Loading true shows the indicator and hides the data view, and false does the reverse.
        binding.progressBar.loading.visibleIf(pvSavingCardData.loading)
        binding.dataView.hideIf(pvSavingCardData.loading)

        pvSavingCardData.month.let {
            // Only monetary_value is used from each period's data.
            if(it != null) binding.tvThisMonth.setBold(Utilities.getCurrencyFormattedValue(it.monetary_value, false))
            else binding.tvThisMonth.setNormal(pvTranslation.not_available)
        }

        pvSavingCardData.year.let {
            if(it != null) binding.tvThisYear.setBold(Utilities.getCurrencyFormattedValue(it.monetary_value, false))
            else binding.tvThisYear.setNormal(pvTranslation.not_available)
        }

        pvSavingCardData.lifetime.let {
            if(it != null) binding.tvLifetime.setBold(Utilities.getCurrencyFormattedValue(it.monetary_value, false))
            else binding.tvLifetime.setNormal(pvTranslation.not_available)
        }

        // Applied after the text, so all three fields get the same color whichever branch ran.
        binding.tvThisMonth.setTextColorRes(normalTextColor)
        binding.tvThisYear.setTextColorRes(normalTextColor)
        binding.tvLifetime.setTextColorRes(normalTextColor)
    }
}
