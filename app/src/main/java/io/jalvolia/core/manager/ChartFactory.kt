/*
 * Creates chart managers for the day, month and year insights, supplying the app's colour
 * resources and a marker that lists every value at a point. The day chart is a line chart. Month
 * and year share the private barChart builder, which draws bars under lines, rounds the bars and
 * labels only chosen indexes. The year manager wraps the same bar manager the month chart uses.
 */
package io.jalvolia.core.manager

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.CustomMarkerViewAllValues
import io.jalvolia.core.ui_components.CustomVisibleIndexAxisValueFormatter
import io.jalvolia.core.utilities.extensions.getTranslation
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqui.bar_chart.custom.CustomCombinedChartRenderer

/** Builds the insights charts in the app's colours: the day's lines, the month's and the year's bars. */
class ChartFactory(private val context: Context) {

    /**
     * Resolves a colour resource against this context's theme.
     */
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    /**
     * A getter, so the translation is read afresh each time a marker is built.
     */
    private val forecastTranslation get() = getTranslation(context).common.forecast

    fun createDayConsumptionLineChart(
        lineChart: LineChart,
        labels: List<String>,
        markerLabels: List<String>,
        unit: ConsumptionUnit,
    ): LineChartManager {
        // Labels only every sixth index, for example 0, 6, 12 and 18 out of 24 labels.
        lineChart.xAxis.valueFormatter = CustomVisibleIndexAxisValueFormatter(labels, labels.indices.filter { it % 6 == 0 })
        // No custom typeface is used. The consumption, forecast and production lines are each
        // filled with their own colour.
        return LineChartManager(
            lineChart = lineChart,
            primaryColor = color(R.color.colorPrimary),
            consumptionLineColor = color(R.color.consumptionBar),
            productionLineColor = color(R.color.productionBar),
            forecastCircleColor = color(R.color.forecastBar),
            pricesLineColor = color(R.color.priceLine),
            temperatureLineColor = color(R.color.temperatureLine),
            xyLabelColor = color(R.color.darkPrimaryText),
            gridLinesColor = color(R.color.shadow),
            consumptionColor = ChartFillColor.Solid(color(R.color.consumptionBar)),
            forecastColor = ChartFillColor.Solid(color(R.color.forecastBar)),
            productionColor = ChartFillColor.Solid(color(R.color.productionBar)),
            typeface = null,
            unit = unit,
        ).apply { withMarkerView(CustomMarkerViewAllValues(context, forecastTranslation, markerLabels, unit)) }
    }

    /**
     * The labels appear on the axis only at the indexes in visible, while markerLabels are a
     * separate list that the marker shows.
     */
    private fun barChart(chart: CombinedChart, labels: List<String>, visible: List<Int>, markerLabels: List<String>, todayIndex: Int, unit: ConsumptionUnit) =
        ConsumptionBarChartManager(
            chart = chart,
            primaryColor = color(R.color.colorPrimary),
            consumptionColor = color(R.color.consumptionBar),
            productionColor = color(R.color.productionBar),
            forecastColor = color(R.color.forecastBar),
            priceColor = color(R.color.priceLine),
            temperatureColor = color(R.color.temperatureLine),
            xyLabelColor = color(R.color.darkPrimaryText),
            gridLinesColor = color(R.color.shadow),
            typeface = null,
            unit = unit,
            todayIndex = todayIndex,
        ).also {
            // Bars are drawn first, so the price and temperature lines sit on top of them.
            chart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
            // Replaces the default renderer so that bars are rounded by the chartBarRadius
            // dimension.
            chart.renderer = CustomCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler, context.resources.getDimension(R.dimen.chartBarRadius))
            chart.xAxis.valueFormatter = CustomVisibleIndexAxisValueFormatter(labels, visible)
            it.withMarkerView(CustomMarkerViewAllValues(context, forecastTranslation, markerLabels, unit))
        }

    /** Bars per day of a month; every fifth day is labelled. */
    fun createMonthConsumptionBarChart(
        barChart: CombinedChart,
        labels: List<String>,
        markerLabels: List<String>,
        todayIndex: Int,
        consumptionUnit: ConsumptionUnit,
    ): ConsumptionBarChartManager = barChart(barChart, labels, labels.indices.filter { it % 5 == 0 }, markerLabels, todayIndex, consumptionUnit)

    /** Bars per month of a year, each labelled with [xAxisLabels] (none without data). */
    fun createYearConsumptionBarChart(
        barChart: CombinedChart,
        xLabels: List<String>,
        xAxisLabels: List<String>,
        todayIndex: Int,
        unit: ConsumptionUnit,
    ): YearConsumptionBarChartManager =
        YearConsumptionBarChartManager(barChart(barChart, xAxisLabels, xAxisLabels.indices.toList(), xLabels, todayIndex, unit))
}
