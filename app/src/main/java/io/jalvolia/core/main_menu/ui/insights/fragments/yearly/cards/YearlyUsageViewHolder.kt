/*
 * Draws the bar chart of one year's months on the shared usage card. The UsageViewHolder base gets
 * the year-specific not-enough-data texts, with the energy text passed twice, plus the
 * resolution-unavailable text. initBarChart builds the chart through ChartFactory with month
 * labels and a today marker. It then adds the series, which are converted by the base class's
 * helpers, and allows touch only when at least one series has data. getFilterGroup hands the
 * card's chip group to the base class.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.cards

import com.google.android.material.chip.ChipGroup

import io.jalvolia.core.databinding.UsageCardBinding
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.fragments.common.UsageViewHolder
import io.jalvolia.core.manager.ChartFactory
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation

import java.time.LocalDate
import java.time.Year

/**
 * @see [UsageViewHolder]
 * @param year the year whose months are shown in the chart
 */
class YearlyUsageViewHolder(
    private val binding: UsageCardBinding,
    translations: Translation,
    private val year: Year,
) : UsageViewHolder(
    translations,
    binding.root,
    translations.insights_comparison_year.chartNotEnoughDataCost,
    translations.insights_comparison_year.chartNotEnoughDataEnergy,
    translations.insights_comparison_year.chartNotEnoughDataM3,
    translations.insights_comparison_year.chartNotEnoughDataEnergy,
    translations.insights_comparison.resolution_not_available,
) {

    override fun initBarChart(
        unit: ConsumptionUnit,
        consumption: List<IndexedValue<ConsumptionDateMap>>,
        forecast: List<IndexedValue<ConsumptionDateMap>>,
        production: List<IndexedValue<ConsumptionDateMap>>,
        price: List<Double>,
        temperature: List<IndexedValue<Double>>
    ) {
        // The same month name list serves as both the bar labels and the axis labels, despite the
        // variable name.
        val hourlyLabels = EliqDateTimeFormatter.shortMonthsList

        with(binding) {
            val chartFactory = ChartFactory(root.context)
            chartFactory.createYearConsumptionBarChart(
                barChart = barChart,
                xLabels = hourlyLabels,
                xAxisLabels = hourlyLabels.takeIf {
                    // The axis labels are dropped when consumption, production and forecast are
                    // all empty. Price or temperature data alone does not keep them.
                    consumption.isNotEmpty() || production.isNotEmpty() || forecast.isNotEmpty()
                } ?: emptyList(),
                todayIndex = todayIndex(),
                unit = unit,
            ).addEntries(
                consumption = consumption.toBarEntriesConsumptionDateMap(),
                production = production.toBarEntriesConsumptionDateMap(),
                forecast = forecast.toBarEntriesConsumptionDateMap(),
                price = price.toBarEntriesDouble(),
                temperature = temperature.toBarEntriesIndexedValue()
            )

            // Temperature is not part of this check, so a chart with only temperature data stays
            // untouchable.
            barChart.setTouchEnabled(
                consumption.hasDataIndexedConsumptionDateMap()
                        || production.hasDataIndexedConsumptionDateMap()
                        || forecast.hasDataIndexedConsumptionDateMap()
                        || price.hasDataDouble()
            )
            // The chart is redrawn once all entries are in.
            barChart.invalidate()
        }
    }

    /**
     * Position of today within the shown year.
     * @return -1 for a past year, the current month's number for the current year, 0 for a future year
     */
    private fun todayIndex(): Int {
        // The date comes from the device clock in its default time zone.
        val today = LocalDate.now()
        return when {
            year.value < today.year -> -1
            // Month values start at 1, so March gives 3, not the zero-based index 2.
            year.value == today.year -> today.month.value
            else -> 0
        }
    }

    /**
     * This supplies this card's chartFilterButtons to the base class.
     */
    override fun getFilterGroup(): ChipGroup = binding.chartFilterButtons
}
