/*
 * Turns five entry lists into one combined chart. addEntries first tags every entry with the
 * values of all series at its x for the marker. It then scales the left axis to the bars and the
 * right axis to price and temperature. Next it builds one set per non-empty list and finally swaps
 * in the data and a highlighter. YearConsumptionBarChartManager only forwards to it.
 */
package io.jalvolia.core.manager

import android.graphics.Typeface
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqui.bar_chart.custom.CustomChartHighlighter

/**
 * The month and year charts: consumption, production and forecast as bars (left axis), price and
 * temperature as lines (right axis).
 */
class ConsumptionBarChartManager(
    chart: CombinedChart,
    primaryColor: Int,
    private val consumptionColor: Int,
    private val productionColor: Int,
    private val forecastColor: Int,
    private val priceColor: Int,
    private val temperatureColor: Int,
    xyLabelColor: Int,
    gridLinesColor: Int,
    typeface: Typeface?,
    unit: ConsumptionUnit,
    private val todayIndex: Int,
) : ChartManager<CombinedChart>(chart, primaryColor, xyLabelColor, gridLinesColor, typeface, unit) {

    fun addEntries(
        consumptionEntries: List<Entry>,
        productionEntries: List<Entry>,
        forecastEntries: List<Entry>,
        costsEntries: List<Entry>,
        temperatureEntries: List<Entry>,
    ): ConsumptionBarChartManager {
        // Runs before any data set is built, so every entry already carries its MarkerData; an x
        // past todayIndex is marked as future.
        setMarkerMetaData(consumptionEntries, productionEntries, forecastEntries, costsEntries, temperatureEntries, todayIndex)
        // The left axis runs from 0 to the largest bar value plus a tenth: a maximum of 50 gives
        // 55, and lists that are all empty give 1.
        enableLeftAxis(true, 0f, calculateAxisMax(consumptionEntries, productionEntries, forecastEntries))
        val right = costsEntries + temperatureEntries
        // Price and temperature share the right axis, which is shown only when some value is
        // non-zero. Its minimum drops below zero for a value such as a temperature of -3.
        enableRightAxis(right.any { it.y != 0f }, calculateAxisMin(right), calculateAxisMax(right))
        // Empty lists are skipped, so the chart gets no empty bar sets.
        val bars = listOf(
            Triple(consumptionEntries, "consumption", consumptionColor),
            Triple(productionEntries, "production", productionColor),
            Triple(forecastEntries, "forecast", forecastColor),
        ).filter { it.first.isNotEmpty() }.map { (entries, label, color) ->
            BarDataSet(entries, label).apply { this.color = color; setDrawValues(false) }
        }
        val lines = listOf(Triple(costsEntries, "price", priceColor), Triple(temperatureEntries, "temperature", temperatureColor))
            .filter { it.first.isNotEmpty() }
            .map { (entries, label, color) ->
                LineDataSet(entries, label).apply {
                    this.color = color
                    lineWidth = 2f
                    setDrawCircles(false)
                    setDrawValues(false)
                    // Plotted against the right axis scaled above, not the bars' left axis.
                    axisDependency = YAxis.AxisDependency.RIGHT
                }
            }
        chart.data = CombinedData().apply {
            setData(BarData(bars.toMutableList<DataSet<Entry>>()))
            setData(LineData(lines.toMutableList()))
        }
        // The highlighter is told whether any bar set exists.
        chart.highlighter = CustomChartHighlighter(chart, bars.isNotEmpty())
        // Redraws with the new data and axes in place.
        chart.invalidate()
        return this
    }
}

/** The year chart's entry names for [ConsumptionBarChartManager.addEntries]. */
class YearConsumptionBarChartManager(private val manager: ConsumptionBarChartManager) {
    /**
     * Passes straight through; the price list fills the costs slot.
     */
    fun addEntries(
        consumption: List<Entry>,
        production: List<Entry>,
        forecast: List<Entry>,
        price: List<Entry>,
        temperature: List<Entry>,
    ) = manager.addEntries(consumption, production, forecast, price, temperature)
}
