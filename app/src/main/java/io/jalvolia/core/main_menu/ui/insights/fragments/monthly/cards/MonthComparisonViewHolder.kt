/*
 * Fills the month comparison card, which sets the current month against the previous month and the
 * same month a year earlier. bindData first writes the fixed texts, then setDataVisibility picks
 * either the no-data look or the data layout. For every Data case, initView then draws the bar
 * graph through ComparisonBarManager and calls updateUsageView, which writes titles, formatted
 * values and percent-change sentences. The three titles arrive ready-formatted from the
 * constructor. The inflated stroke width is saved at construction so the data look can restore it
 * after the no-data look has set it to 3.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.cards

import android.content.res.Resources
import androidx.core.content.ContextCompat

import io.jalvolia.core.R
import io.jalvolia.core.databinding.YearComparisonCardBinding
import io.jalvolia.core.main_menu.ui.insights.ComparisonDataWrapper
import io.jalvolia.core.manager.ComparisonBarManager
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.fromHtml
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.InsightsComparisonMonth
import io.jalvolia.eliqmodels.translation.getMonthEstimatedTranslation
import io.jalvolia.eliqmodels.translation.getMonthTranslation
import io.jalvolia.eliqmodels.translation.getYearTranslation

/**
 * view holder for year comparison card
 * shows consumption for previous month and same month for previous year
 */
class MonthComparisonViewHolder(
    private val currentTitle: String,
    private val previousTitle: String,
    private val previousMonthYearTitle: String,
    private val binding: YearComparisonCardBinding
) : BaseViewHolder(binding.root) {

    /**
     * Read once when the holder is created, then reused on every bind.
     */
    private val translationInsights: InsightsComparisonMonth = translation.insights_comparison_month
    /**
     * This is captured before any bind can change it. A recycled holder that was last bound as
     * no-data has a stroke width of 3 and needs this value back.
     */
    private val defaultStrokeWidth = binding.cardView.strokeWidth

    /**
     * bind comparison data to the UI
     * initialize data source to show graph and details
     */
    fun bindData(data: ComparisonDataWrapper) = with(binding) {

        tvTitleCard.text = translationInsights.comparison_with_previous_months
        tvNoData.text = translationInsights.not_enought_data

        setDataVisibility(data)
        // initView runs for any Data, even when a zero consumption has just made setDataVisibility
        // remove the data layout.
        if (data is ComparisonDataWrapper.Data) initView(
            data.unit,
            data.comparisonConsumption,
            data.consumption,
            data.previousMonthYearConsumption,
            data.forecast
        )
    }

    /**
     * set card visibility based on data availability
     * shows "no data" layout if data is not valid
     * show graph and details otherwise
     */
    private fun setDataVisibility(data: ComparisonDataWrapper) = with(binding) {
        // No data means a NoData value, or a Data whose current or comparison consumption is
        // exactly 0.0. A zero previous-year figure does not count here; updateUsageView only hides
        // that row.
        if (data is ComparisonDataWrapper.NoData || (data is ComparisonDataWrapper.Data && (data.consumption == 0.0 || data.comparisonConsumption == 0.0))) {

            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context, R.color.noDataBackground
                )
            )

            cardView.strokeColor = ContextCompat.getColor(itemView.context,
                R.color.shadow)

            cardView.strokeWidth = 3

            tvNoData.show()

            dataLayout.remove()
        } else {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context, R.color.appBackground
                )
            )

            cardView.strokeColor = ContextCompat.getColor(itemView.context,
                R.color.cardBackground)
            // Restores the width saved at construction. The no-data branch overrides it with 3.
            cardView.strokeWidth = defaultStrokeWidth

            tvNoData.remove()

            dataLayout.show()
        }
    }

    /**
     * init graph and set up details
     */
    private fun initView(
        unit: ConsumptionUnit,
        previousConsumption: Double,
        currentConsumption: Double,
        previousMonthYearConsumption: Double,
        forecast: Double?
    ) {
        // The current bar gets the forecast as its second value, or 0.0 without one. The
        // previous-year bar always gets 0.0 as its second value.
        val manager = ComparisonBarManager(
            itemView.context,
            binding.graph,
            Pair(currentConsumption, (forecast ?: 0.0)),
            previousConsumption,
            Pair(previousMonthYearConsumption, 0.0)
        )
        manager.setGraph()

        // An estimate is shown only when a forecast exists and differs from the actual
        // consumption. The forecast, or the actual consumption without one, is passed as the current figure.
        updateUsageView(
            unit,
            previousConsumption,
            (forecast ?: currentConsumption),
            previousMonthYearConsumption,
            forecast != null && forecast != currentConsumption
        )
    }

    /**
     * set up UI titles and values of comparison data
     */
    private fun updateUsageView(
        unit: ConsumptionUnit,
        prevMonthConsumption: Double,
        currentMonthConsumption: Double,
        prevMonthYearConsumption: Double,
        hasEstimation: Boolean
    ) = with(binding.graph) {

        // With an estimate, the forecast label goes on a second line under the month title.
        tvCurrentTitle.text = if (hasEstimation) {
            "${currentTitle}\n${translation.common.forecast}"
        } else {
            currentTitle
        }

        tvPreviousMonthTitle.text = previousTitle

        val resources: Resources = itemView.resources

        tvPreviousMonthValue.text = Utilities.getFormattedValue(
            prevMonthConsumption,
            unit,
            resources
        )

        tvCurrentYearValue.text = Utilities.getFormattedValue(
            currentMonthConsumption,
            unit,
            resources
        )

        // The previous-year title, value and row are shown only for a positive value; zero or
        // negative removes all three.
        if (prevMonthYearConsumption > 0) {
            tvPreviousYearValue.show()
            tvPreviousYearTitle.show()
            llPreviousYear.show()
            tvPreviousYearValue.text =
                Utilities.getFormattedValue(prevMonthYearConsumption, unit, resources)

            tvPreviousYearTitle.text = previousMonthYearTitle
        } else {
            tvPreviousYearValue.remove()
            tvPreviousYearTitle.remove()
            llPreviousYear.remove()
        }

        // The change is measured from the previous month to the current figure, which is the
        // forecast when one exists. The estimated wording is used only when the forecast differs
        // from the actual consumption.
        binding.tvUsagePreviousMonth.text = fromHtml(
            if (hasEstimation) {
                translationInsights.getMonthEstimatedTranslation(
                    Utilities.getPercentChange(prevMonthConsumption, currentMonthConsumption),
                    unit == ConsumptionUnit.COST
                )
            } else {
                translationInsights.getMonthTranslation(
                    Utilities.getPercentChange(prevMonthConsumption, currentMonthConsumption),
                    unit == ConsumptionUnit.COST,
                )
            }
        )

        // The year sentence needs both a positive current figure and a positive previous-year
        // figure. Its text is still written below even when this hides it.
        binding.llUsagePreviousYear.visibleIf(currentMonthConsumption > 0 && prevMonthYearConsumption > 0)

        // For a title shaped "<Month> <yyyy>", the first word gives the month and the last word
        // gives the year for the year sentence. A title without spaces yields the same word for
        // both.
        val titleArray = previousMonthYearTitle.split(" ")

        binding.tvUsagePreviousYear.text = fromHtml(
            translationInsights.getYearTranslation(
                Utilities.getPercentChange(prevMonthYearConsumption, currentMonthConsumption),
                unit == ConsumptionUnit.COST,
                titleArray.first(),
                titleArray.last()
            )
        )
    }
}
