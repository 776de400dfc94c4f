/*
 * Configures a chart-library LineChart so that consumption, production and forecast series plot
 * against the left axis, and price and temperature series plot against the right axis. addEntries
 * drives the whole update. It records marker metadata from the raw lists, then splits each list
 * with lineDataSubsets. Next it sizes both Y axes, builds a fresh LineData through createLineData
 * and installs a new CustomChartHighlighter. Finally it redraws and returns this so calls can be
 * chained. withMarkerView switches marker drawing on before handing the view to ChartManager.
 */
package io.jalvolia.core.manager

import android.graphics.Typeface

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqui.bar_chart.custom.CustomChartHighlighter

/**
 * The same lineChart is passed to ChartManager, where it is used as chart, and is kept here for
 * setting data and the highlighter directly.
 */
class LineChartManager(
    private val lineChart: LineChart,
    primaryColor: Int,
    private val consumptionLineColor: Int,
    private val productionLineColor: Int,
    private val forecastCircleColor: Int?,
    private val pricesLineColor: Int,
    private val temperatureLineColor: Int,
    private val xyLabelColor: Int,
    private val gridLinesColor: Int,
    private val highlightColor: Int? = null,
    private val consumptionColor: ChartFillColor,
    private val forecastColor: ChartFillColor,
    private val productionColor: ChartFillColor,
    val typeface: Typeface?,
    unit: ConsumptionUnit
) : ChartManager<LineChart>(lineChart, primaryColor, xyLabelColor, gridLinesColor, typeface, unit = unit) {

    /**
     * The X axis starts at 0. The first and last labels are shifted inward rather than cut off at
     * the chart edges.
     */
    init {
        val xAxis = chart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.setAvoidFirstLastClipping(true)
    }

    /**
     * Marker drawing is enabled here, so the view registered by the base call is actually drawn
     * when a value is highlighted.
     */
    override fun withMarkerView(markerView: MarkerView): ChartManager<LineChart> {
        chart.setDrawMarkers(true)
        return super.withMarkerView(markerView)
    }

    fun addEntries(
        consumptionEntryList: List<Entry>? = null,
        productionEntryList: List<Entry>? = null,
        forecastEntryList: List<Entry>? = null,
        pricesEntryList: List<Entry>? = null,
        temperatureEntryList: List<Entry>? = null,
        consumptionLineWidth: Float = 1f,
        productionLineWidth: Float = 1f,
        forecastLineWidth: Float = 1f,
        pricesLineWidth: Float = 2f,
        temperatureLineWidth: Float = 2f
    ): LineChartManager {
        // Metadata is taken from the unsplit lists, before lineDataSubsets breaks them into
        // pieces.
        setMarkerMetaData(
            consumptionEntryList, productionEntryList, forecastEntryList,
            pricesEntryList, temperatureEntryList, -1
        )

        val consumptionEntries = consumptionEntryList.lineDataSubsets()
        val productionEntries = productionEntryList.lineDataSubsets()
        val forecastEntries = forecastEntryList.lineDataSubsets()
        val pricesEntries = pricesEntryList.lineDataSubsets()
        val temperatureEntries = temperatureEntryList.lineDataSubsets()

        // The left axis is always on with its minimum fixed at 0. Its maximum comes only from
        // consumption, production and forecast values.
        enableLeftAxis(
            true,
            0f,
            calculateAxisMax(consumptionEntryList, productionEntryList, forecastEntryList)
        )

        // Prices and temperature share the right axis, so both lists are merged and one range
        // covers both. A null list counts as empty.
        val rightYEntryList = listOf(
            pricesEntryList ?: listOf(),
            temperatureEntryList ?: listOf()
        ).flatten()

        // The right axis is enabled only if some price or temperature value is non-zero. If both
        // lists are null or all zeros, it is disabled, although a min and max are still computed.
        val rightAxisEnabled = rightYEntryList.find { it.y != 0f }.isNotNull()
        enableRightAxis(
            rightAxisEnabled,
            calculateAxisMin(rightYEntryList),
            calculateAxisMax(rightYEntryList)
        )

        // Each call replaces the whole data set. Series are added in a fixed order: consumption,
        // production, forecast, prices, temperature.
        lineChart.data = createLineData(
            consumptionEntries,
            productionEntries,
            forecastEntries,
            pricesEntries,
            temperatureEntries,
            consumptionLineWidth,
            productionLineWidth,
            forecastLineWidth,
            pricesLineWidth,
            temperatureLineWidth
        )

        // the highlighter's horizontal line is shown only when a left-axis series has a non-zero value
        val showHorizontalLine = hasNonZeroValue(consumptionEntryList) ||
                hasNonZeroValue(productionEntryList) ||
                hasNonZeroValue(forecastEntryList)

        // A new highlighter is built on every call so that it carries the showHorizontalLine flag
        // for the current entries.
        lineChart.highlighter = CustomChartHighlighter(lineChart, showHorizontalLine)
        lineChart.invalidate()

        return this
    }

    private fun createLineData(
        consumptionEntries: List<List<Entry>>,
        productionEntries: List<List<Entry>>,
        forecastEntries: List<List<Entry>>,
        pricesEntries: List<List<Entry>>,
        temperatureEntries: List<List<Entry>>,
        consumptionLineWidth: Float,
        productionLineWidth: Float,
        forecastLineWidth: Float,
        pricesLineWidth: Float,
        temperatureLineWidth: Float
    ): LineData {
        val data = LineData(ArrayList())
        // Every series is drawn with the same LINE path effect.
        val pathEffect = PathEffect.LINE
        consumptionEntries.forEach {
            data.addDataSet(
                createLineDataSet(
                    it, pathEffect, consumptionLineColor,
                    null, consumptionColor,
                    false, false,
                    lineWidth = consumptionLineWidth,
                    highlightColor = highlightColor
                )
            )
        }
        productionEntries.forEach {
            data.addDataSet(
                createLineDataSet(
                    it, pathEffect, productionLineColor,
                    null, productionColor,
                    false, false,
                    lineWidth = productionLineWidth,
                    highlightColor = highlightColor
                )
            )
        }
        // Forecast reuses the consumption line color. It differs through forecastCircleColor and
        // its own fill.
        forecastEntries.forEach {
            data.addDataSet(createLineDataSet(
                it, pathEffect, consumptionLineColor,
                forecastCircleColor, forecastColor,
                false, false,
                lineWidth = forecastLineWidth,
                highlightColor = highlightColor
            ))
        }
        // Prices and temperature have no fill and are bound to the right axis. Without that
        // binding they would scale against the left axis.
        pricesEntries.forEach {
            data.addDataSet(
                createLineDataSet(
                    it, pathEffect, pricesLineColor,
                    null, ChartFillColor.NoFill,
                    false, false,
                    lineWidth = pricesLineWidth,
                    highlightColor = highlightColor
                ).also { dataSet ->
                    dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                }
            )
        }
        temperatureEntries.forEach {
            data.addDataSet(
                createLineDataSet(
                    it, pathEffect, temperatureLineColor,
                    null, ChartFillColor.NoFill,
                    false, false,
                    lineWidth = temperatureLineWidth,
                    highlightColor = highlightColor
                ).also { dataSet ->
                    dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                }
            )
        }
        return data
    }

    /**
     * Null or empty input gives false. For example, [0f, 0f] gives false and [0f, 3.2f] gives
     * true.
     */
    private fun hasNonZeroValue(entries: List<Entry>?) =
        entries?.isNotEmpty() ?: false && entries?.find { it.y != 0f } != null
}
