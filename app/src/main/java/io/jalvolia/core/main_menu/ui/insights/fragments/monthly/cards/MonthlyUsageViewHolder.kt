/*
 * Draws one month of consumption, production, forecast, cost and temperature as a bar chart inside
 * a usage card, passing the month-specific translation texts to the shared base holder.
 * initBarChart finds the earliest date across the series and uses that date's month to build the
 * day-number axis labels and the per-day marker labels. It then builds the chart through
 * ChartFactory and adds every series. Where the "today" marker falls depends on the constructor's
 * yearMonth compared with the current date.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.cards

import com.google.android.material.chip.ChipGroup
import io.jalvolia.core.databinding.UsageCardBinding
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.fragments.common.UsageViewHolder
import io.jalvolia.core.manager.ChartFactory
import io.jalvolia.core.utilities.extensions.getDays
import io.jalvolia.core.utilities.extensions.toLocalDate
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

class MonthlyUsageViewHolder(
    private val binding: UsageCardBinding,
    translations: Translation,
    private val yearMonth: YearMonth,
) : UsageViewHolder(
    translations,
    binding.root,
    translations.insights_comparison_month.chartNotEnoughDataCost,
    translations.insights_comparison_month.chartNotEnoughDataEnergy,
    translations.insights_comparison_month.chartNotEnoughDataM3,
    translations.insights_comparison_month.chartNotEnoughDataEnergy,
    translations.insights_comparison.resolution_not_available
) {

    override fun initBarChart(
        unit: ConsumptionUnit,
        consumption: List<IndexedValue<ConsumptionDateMap>>,
        forecast: List<IndexedValue<ConsumptionDateMap>>,
        production: List<IndexedValue<ConsumptionDateMap>>,
        price: List<Double>,
        temperature: List<IndexedValue<Double>>,
    ) {
        // With every list empty or dateless this becomes the current time, so the axis then
        // follows the current month.
        val lowestDate = getFirstDate(consumption, production, forecast)
        val factory = ChartFactory(binding.root.context)
        val graph = binding.barChart
        // One label per day of lowestDate's month, so a 30-day month gives "1" to "30".
        val averageLabels = getXAxisLabels(lowestDate)
        factory.createMonthConsumptionBarChart(
            barChart = graph,
            labels = averageLabels,
            markerLabels = YearMonth.from(lowestDate.toLocalDate()).getMarkerLabels(),
            todayIndex = todayIndex(),
            consumptionUnit = unit
        ).addEntries(
            consumptionEntries = consumption.toBarEntriesConsumptionDateMap(),
            productionEntries = production.toBarEntriesConsumptionDateMap(),
            forecastEntries = forecast.toBarEntriesConsumptionDateMap(),
            costsEntries = price.toBarEntriesDouble(),
            temperatureEntries = temperature.toBarEntriesIndexedValue()
        )

        binding.barChart.apply {
            // Touch is on only when consumption, production, forecast or price has data;
            // temperature alone never enables it.
            setTouchEnabled(
                consumption.hasDataIndexedConsumptionDateMap() || production.hasDataIndexedConsumptionDateMap() || forecast.hasDataIndexedConsumptionDateMap() || price.hasDataDouble()
            )
            invalidate()
        }
    }

    /**
     * Returns -1 for a month before the current one, the day of month for the current month (on
     * the 15th, 15), and 0 for a later month.
     */
    private fun todayIndex(): Int {
        val today = LocalDate.now()
        return when {
            yearMonth < YearMonth.from(today) -> -1

            yearMonth == YearMonth.from(today) -> today.dayOfMonth

            else -> 0
        }
    }

    override fun getFilterGroup(): ChipGroup = binding.chartFilterButtons

    /**
     * Only the first element of each list is read, so the result is the smallest of those first
     * dates; empty lists and first entries without a date are skipped.
     */
    private fun getFirstDate(vararg consumptions: List<IndexedValue<ConsumptionDateMap>>): Date =
        consumptions.mapNotNull {
            it.firstOrNull()?.value?.date
        }.minOrNull() ?: Date()

    /**
     * Gives one string per day from getDays, formatted with the standalone full weekday name, day,
     * short month and year in the default locale.
     */
    private fun YearMonth.getMarkerLabels(): List<String> =
        DateTimeFormatter.ofPattern("cccc, d MMM yyyy").let { dateTimeFormatter ->
            getDays().map { dateTimeFormatter.format(it) }
        }

    /**
     * get month chart labels
     *
     * @param firstDate the first day the user has consumption data
     * @return the days in the month
     */
    private fun getXAxisLabels(firstDate: Date): List<String> =
        List(firstDate.toBarsInMonth()) { (it + 1).toString() }

    /**
     * toBarsInMonth
     *
     * @return the amount of days in the month or 30 if the date is null
     */
    private fun Date?.toBarsInMonth(): Int {
        if (this == null) return 30
        // The Calendar uses the default time zone, and getActualMaximum gives the real length of
        // that month, from 28 to 31.
        return Calendar.getInstance().apply {
            time = this@toBarsInMonth
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

}
