/*
 * Renders ConsumptionCardData into the card: Loading shows only the progress bar, and Data shows
 * the values and the link. Each line built from a nullable value is hidden when that value is
 * null, so one layout serves both complete and partial data.
 */
package io.jalvolia.core.main_menu.ui.home.cards.consumption

import androidx.core.view.isVisible
import io.jalvolia.core.databinding.ActivityUsageCardBinding
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.getCostComparisonTranslation
import io.jalvolia.eliqmodels.translation.getEnergyComparisonTranslation
import io.jalvolia.eliqmodels.translation.getSimilarHomesTranslation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import java.time.format.TextStyle
import java.util.Locale

/**
 * The month's consumption card: the consumption so far, the month's forecast and the comparisons
 * with last month and similar homes; its link opens the month in the insights tab.
 */
class HomeConsumptionViewHolder(
    private val onMoveTabListener: OnMoveTabListener,
    private val binding: ActivityUsageCardBinding,
) : BaseViewHolder(binding.root) {

    /**
     * Read on first use, not when the holder is built.
     */
    private val texts by lazy { translation.home_consumption_summary_month }

    fun bindData(data: ConsumptionCardData) {
        binding.progressBar.isVisible = data is ConsumptionCardData.Loading
        binding.dataView.isVisible = data is ConsumptionCardData.Data
        binding.tvLink.isVisible = data is ConsumptionCardData.Data
        if (data is ConsumptionCardData.Data) showData(data)
    }

    private fun showData(data: ConsumptionCardData.Data) = with(binding) {
        val res = root.resources
        tvTitle.text = texts.your_consumption_in_month.replacePlaceholder("month", monthName(data.month))
        // Without a consumption value the card shows the not-enough-data text and hides "so far".
        tvConsumption.text = data.consumption?.let { Utilities.getFormattedValue(it, data.unit, res) } ?: texts.not_enough_data
        tvSoFar.text = texts.so_far
        tvSoFar.isVisible = data.consumption != null
        tvForecast.text = data.forecast?.let { "${texts.forecast_entire_month} ${Utilities.getFormattedValue(it, data.unit, res)}" }
        tvForecast.isVisible = data.forecast != null
        // The previous month is derived from the card's month, not from today.
        val lastMonth = monthName(data.month.minusMonths(1))
        tvLastMonth.text = data.lastMonthChange?.let {
            // The wording depends on the unit: cost gets the cost comparison and every other unit
            // the energy one; both take last month's name.
            if (data.unit == ConsumptionUnit.COST) texts.getCostComparisonTranslation(it, lastMonth)
            else texts.getEnergyComparisonTranslation(it, lastMonth)
        }
        tvLastMonth.isVisible = data.lastMonthChange != null
        tvSimilarHomes.text = data.similarHomesChange?.let { texts.getSimilarHomesTranslation(it) }
        tvSimilarHomes.isVisible = data.similarHomesChange != null
        tvLink.text = texts.view_this_months_usage_history
        // Set on each bind, so a recycled holder opens the month and fuel of the data it shows
        // now.
        tvLink.setOnClickListener { onMoveTabListener.onTabMovedToMonthlyInsights(data.month, data.fuel) }
    }

    /**
     * The full month name in the device's default locale, for example "March" in English.
     */
    private fun monthName(month: java.time.YearMonth) = month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
}
