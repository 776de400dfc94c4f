/*
 * Shows the card that compares this year's consumption with the previous year's. bindData sets the
 * fixed texts first, then setDataVisibility picks either a styled no-data state or the data
 * layout. Only the Data variant goes on to initView, which draws the bars through
 * ComparisonBarManager and then fills the labels and the percentage sentence in updateUsageView.
 * The stroke width read at construction lets a recycled holder that showed the no-data state get
 * its normal border back.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.cards

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import io.jalvolia.core.R
import io.jalvolia.core.databinding.YearComparisonCardBinding
import io.jalvolia.core.main_menu.ui.insights.ComparisonDataWrapper
import io.jalvolia.core.manager.ComparisonBarManager
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.getYearTranslation
import io.jalvolia.eliqmodels.translation.getYearTranslationEstimated

class YearComparisonViewHolder(
    private val currentYear: Int,
    private val binding: YearComparisonCardBinding
) : BaseViewHolder(binding.root) {

    private val translationInsights = translation.insights_comparison_year
    /**
     * This is read from the freshly inflated layout before any bind has changed it. The visible
     * branch uses it to undo the width of 3 that the no-data branch sets.
     */
    private val defaultStrokeWidth = binding.cardView.strokeWidth

    fun bindData(data: ComparisonDataWrapper) = with(binding) {
        tvTitleCard.text = translationInsights.comparison_with_previous_year
        tvNoData.text = translationInsights.not_enought_data

        setDataVisibility(data)

        // A Data value whose consumption is 0.0 still reaches initView, so it is drawn into a
        // layout that is hidden.
        if (data is ComparisonDataWrapper.Data) {
            initView(data.unit, data.comparisonConsumption, data.consumption, data.forecast)
        }
    }

    private fun initView(
        unit: ConsumptionUnit,
        previousYearConsumption: Double,
        currentYearConsumption: Double,
        forecast: Double?
    ) = with(binding) {
        // A missing forecast is passed to the bar manager as 0.0.
        ComparisonBarManager(
            itemView.context,
            graph,
            Pair(currentYearConsumption, forecast ?: 0.0),
            previousYearConsumption
        ).setGraph()

        // When a forecast exists, it replaces the current value in the labels. It only counts as a
        // forecast if it differs from the actual value. For example, current 800.0 with forecast
        // 1000.0 shows 1000 with the forecast title, while forecast 800.0 shows 800 without it.
        updateUsageView(
            unit,
            previousYearConsumption,
            forecast ?: currentYearConsumption,
            forecast != null && forecast != currentYearConsumption
        )
    }

    private fun setDataVisibility(data: ComparisonDataWrapper) = with(binding) {
        // The card counts as empty when it is NoData, or when either year's consumption is exactly
        // 0.0.
        val visible = !(
                data is ComparisonDataWrapper.NoData ||
                        data is ComparisonDataWrapper.Data && (data.consumption == 0.0 || data.comparisonConsumption == 0.0)
                )

        if (visible) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.appBackground))
            cardView.strokeColor = ContextCompat.getColor(itemView.context, R.color.cardBackground)
            cardView.strokeWidth = defaultStrokeWidth
            cardView.cardElevation = itemView.resources.getDimension(R.dimen.cardElevation)
            tvNoData.remove()
            dataLayout.show()
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.noDataBackground))
            cardView.strokeColor = ContextCompat.getColor(itemView.context, R.color.shadow)
            cardView.strokeWidth = 3
            cardView.cardElevation = 0f
            tvNoData.show()
            dataLayout.remove()
        }
    }

    private fun updateUsageView(
        unit: ConsumptionUnit,
        prevYearConsumption: Double,
        currentYearConsumption: Double,
        hasForecast: Boolean
    ) = with(binding) {
        // With a forecast, the forecast word goes on a second line under the year.
        graph.tvCurrentTitle.text =
            if (hasForecast) "$currentYear\n${translation.common.forecast}"
            else "$currentYear"
        // The views named for the previous month hold the previous year's label and value here.
        graph.tvPreviousMonthTitle.text = "${currentYear - 1}"
        graph.tvPreviousMonthValue.text = Utilities.getFormattedValue(prevYearConsumption, unit, itemView.resources)
        graph.tvCurrentYearValue.text =
            Utilities.getFormattedValue(currentYearConsumption, unit, itemView.resources)

        // The percentage runs from the previous year to the shown value, which is the forecast
        // when there is one. The estimated wording is used only in that case, and the last
        // argument marks cost units.
        val text = if (hasForecast) {
            translationInsights.getYearTranslationEstimated(
                Utilities.getPercentChange(prevYearConsumption, currentYearConsumption),
                unit == ConsumptionUnit.COST,
            )
        } else {
            translationInsights.getYearTranslation(
                Utilities.getPercentChange(prevYearConsumption, currentYearConsumption),
                unit == ConsumptionUnit.COST,
            )
        }

        // The translated sentence contains HTML markup, so it is parsed before display.
        tvUsagePreviousMonth.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
