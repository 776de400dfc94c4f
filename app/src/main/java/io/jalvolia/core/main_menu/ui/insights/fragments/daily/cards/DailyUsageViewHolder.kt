/*
 * Draws one day of consumption, production, forecast and price on a line chart inside a usage
 * card. initBarChart first fixes maxDataSize from the longest series, and every later step reads
 * it: the hour or half-hour axis labels, the range labels for the marker, and the resampling of
 * each series into exactly maxDataSize chart entries. The chart is built through ChartFactory,
 * filled with the four entry lists, then made touchable only when some series has data. The
 * no-data view is toggled on the main dispatcher, and the filter chips come from the binding.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards

import android.view.View

import com.github.mikephil.charting.data.Entry
import com.google.android.material.chip.ChipGroup

import io.jalvolia.core.databinding.DailyUsageViewBinding
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.fragments.common.UsageViewHolder
import io.jalvolia.core.manager.ChartFactory
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyUsageViewHolder(
    private val binding: DailyUsageViewBinding,
    translations: Translation,
    private val coroutineScope: CoroutineScope
): UsageViewHolder(
    translations,
    binding.root,
    translations.insights_comparison_day.chart_not_enough_data,
    translations.insights_comparison_day.chart_not_enough_data,
    translations.insights_comparison_day.chart_not_enough_data,
    translations.insights_comparison_day.chart_no_future_data,
    translations.insights_comparison.resolution_not_available
) {

    /**
     * Number of x positions every series is resampled to; it starts at 24 hourly slots and keeps
     * its last value between calls.
     */
    private var maxDataSize: Int = MAX_DAILY_DATA_POINTS
    /**
     * Showing and hiding are both posted to the main dispatcher through coroutineScope, so they
     * take effect in the order they were requested.
     */
    override fun setVisibility(noDataView: View, noDataVisible: Boolean) {
        if (noDataVisible) {
            coroutineScope.launch(Dispatchers.Main) {
                noDataView.visibility = View.VISIBLE
            }
        } else {
            coroutineScope.launch(Dispatchers.Main) {
                noDataView.visibility = View.GONE
            }
        }
    }

    override fun initBarChart(
        unit: ConsumptionUnit,
        consumption: List<IndexedValue<ConsumptionDateMap>>,
        forecast: List<IndexedValue<ConsumptionDateMap>>,
        production: List<IndexedValue<ConsumptionDateMap>>,
        price: List<Double>,
        temperature: List<IndexedValue<Double>>
    ) {
        // Rounds the longest series up to a whole grid: 0 to 24 entries give 24, 25 to 48 give 48,
        // and more than 48 keep their own count. For example, 30 price points give 48, so the axis
        // switches to half-hour labels.
        maxDataSize = listOf(
            consumption.count(),
            forecast.count(),
            production.count(),
            price.count()
        ).maxOrNull() ?.let { current ->
            when (current) {
                in (MAX_DAILY_DATA_POINTS + 1)..(2 * MAX_DAILY_DATA_POINTS) -> 2 * MAX_DAILY_DATA_POINTS
                in 1..MAX_DAILY_DATA_POINTS -> MAX_DAILY_DATA_POINTS
                0 -> MAX_DAILY_DATA_POINTS
                else -> current
            }
        } ?: maxDataSize

        // Labels must be built after maxDataSize is set, since their count depends on it, and the
        // marker labels come from the same list so each gap between axis labels gets one range
        // text.
        val dayLabelsList = getDailyLabelsList()
        val lineChartManager = ChartFactory(binding.root.context).createDayConsumptionLineChart(
            binding.lineChart,
            dayLabelsList,
            getDailyMarkerLabelsList(dayLabelsList),
            unit
        )

        val dataCons = getValues(consumption.map { it.value.consumption })
        val dataProd = getValues(production.map { it.value.consumption })
        val dataForecast = getValues(forecast.map { it.value.consumption })
        val dataPrice = getValues(price)

        lineChartManager.addEntries(dataCons, dataProd, dataForecast, dataPrice)

        binding.lineChart.apply {
            // Touch, and with it the marker, is enabled only when at least one of the four series
            // passes its hasData check; invalidate then redraws with the new entries.
            setTouchEnabled(
                consumption.hasDataIndexedConsumptionDateMap() ||
                    production.hasDataIndexedConsumptionDateMap() ||
                    forecast.hasDataIndexedConsumptionDateMap() ||
                    price.hasDataDouble()
            )
            invalidate() // refresh
        }
    }

    override fun getFilterGroup(): ChipGroup {
        return binding.chartFilterButtons
    }

    /**
     * From 47 slots up, labels alternate whole and half hours, "00", "00.30" through "23.30", then
     * "24", 49 labels in all; otherwise "00" to "23" plus "24", 25 labels. padStart(5) turns
     * "0.30" into "00.30" while "10.30" stays as it is.
     */
    private fun getDailyLabelsList(): List<String> {
        return if (maxDataSize >= 2 * MAX_DAILY_DATA_POINTS - 1) {
            val firstElementsArray = (0 until MAX_DAILY_DATA_POINTS).map { "$it" }.toList()
            val secondElementsArray = (0 until MAX_DAILY_DATA_POINTS).map { "$it.30" }.toList()
            val labels = firstElementsArray zip secondElementsArray
            labels.flatMap { listOf(it.first.padStart(2, '0'), it.second.padStart(5, '0')) }
                .toMutableList().apply {
                    add("${MAX_DAILY_DATA_POINTS}")
                }
        } else {
            (0 until MAX_DAILY_DATA_POINTS).map { "$it" }
                .toMutableList()
                .map { "$it".padStart(2, '0') }.toMutableList().apply {
                    add("${MAX_DAILY_DATA_POINTS}")
                }
        }
    }

    /**
     * Joins each label with the next into a range, adding ".00" to whole hours, so "00" and
     * "00.30" give "00.00-00.30". The last label only closes a range, so the result has one entry
     * fewer, 48 or 24.
     */
    private fun getDailyMarkerLabelsList(labelsList: List<String>): List<String> {
        val result = arrayListOf<String>()

        labelsList.forEachIndexed { index, label ->
            if (index < labelsList.size - 1) {
                val from = if (!label.contains(".30")) {
                    "$label.00"
                } else {
                    label
                }
                val to = labelsList[index + 1].let {
                    if (!it.contains(".30")) {
                        "$it.00"
                    } else {
                        it
                    }
                }
                result.add("$from-$to")
            }
        }
        return result
    }

    /**
     * Maps rawValues onto maxDataSize x positions by taking the lower index at a fixed ratio. With
     * 12 values and 24 slots the ratio is 0.5, so x = 5 reads index 2 and each value repeats
     * twice; with 30 values and 48 slots, x = 47 reads index 29. An empty list gives all zeros.
     */
    private fun getValues(rawValues: List<Double>): List<Entry> {
        val ratio = rawValues.size.toDouble() / maxDataSize.toDouble()
        val values = arrayListOf<Entry>()

        for (xValue in 0 until maxDataSize) {
            val index = (xValue * ratio).toInt()
            // Make sure index is within bounds
            val yVal = if (index in rawValues.indices) {
                rawValues[index]
            } else {
                0.0
            }
            values.add(Entry(xValue.toFloat(), yVal.toFloat()))
        }
        return values
    }

    companion object {
        /**
         * Hourly slot count for one day; doubled when the data needs half-hour resolution.
         */
        private const val MAX_DAILY_DATA_POINTS = 24
    }
}
