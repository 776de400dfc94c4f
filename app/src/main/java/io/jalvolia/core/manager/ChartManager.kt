package io.jalvolia.core.manager

import android.graphics.Typeface
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

/** How the area under a line is filled. */
sealed class ChartFillColor {
    data object NoFill : ChartFillColor()
    data class Solid(val color: Int) : ChartFillColor()
}

/** How a line is drawn. */
enum class PathEffect { LINE, DASHED }

/** What the marker of one x shows: each series' value there, and whether that x lies in the future. */
data class MarkerData(
    val consumption: Float?,
    val production: Float?,
    val forecast: Float?,
    val price: Float?,
    val temperature: Float?,
    val isFuture: Boolean,
)

/**
 * Sets up an insights chart: its axes (left: the usage in [unit], right: price or temperature),
 * its marker and the data sets the managers build.
 */
abstract class ChartManager<T : BarLineChartBase<*>>(
    protected val chart: T,
    protected val primaryColor: Int,
    xyLabelColor: Int,
    gridLinesColor: Int,
    private val typeface: Typeface?,
    protected val unit: ConsumptionUnit,
) {

    init {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.xAxis.textColor = xyLabelColor
        chart.axisLeft.textColor = xyLabelColor
        chart.axisRight.textColor = xyLabelColor
        chart.xAxis.gridColor = gridLinesColor
        chart.axisLeft.gridColor = gridLinesColor
        chart.axisRight.gridColor = gridLinesColor
    }

    open fun withMarkerView(markerView: MarkerView): ChartManager<T> {
        chart.marker = markerView
        return this
    }

    /** Puts a [MarkerData] on every entry: all series' values at its x; x past [todayIndex] is future (none when -1). */
    protected fun setMarkerMetaData(
        consumption: List<Entry>?,
        production: List<Entry>?,
        forecast: List<Entry>?,
        prices: List<Entry>?,
        temperature: List<Entry>?,
        todayIndex: Int,
    ) {
        fun List<Entry>?.at(x: Float) = this?.firstOrNull { it.x == x }?.y
        listOfNotNull(consumption, production, forecast, prices, temperature).flatten().forEach { entry ->
            entry.data = MarkerData(
                consumption.at(entry.x), production.at(entry.x), forecast.at(entry.x), prices.at(entry.x),
                temperature.at(entry.x), isFuture = todayIndex >= 0 && entry.x > todayIndex,
            )
        }
    }

    /** The entries as one line; none for a null or empty list. */
    protected fun List<Entry>?.lineDataSubsets(): List<List<Entry>> =
        this?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()

    protected fun enableLeftAxis(enabled: Boolean, min: Float, max: Float) {
        chart.axisLeft.isEnabled = enabled
        chart.axisLeft.axisMinimum = min
        chart.axisLeft.axisMaximum = max
    }

    protected fun enableRightAxis(enabled: Boolean, min: Float, max: Float) {
        chart.axisRight.isEnabled = enabled
        chart.axisRight.axisMinimum = min
        chart.axisRight.axisMaximum = max
    }

    /** The largest value of the lists, with a tenth of head room; 1 when all are empty or zero. */
    protected fun calculateAxisMax(vararg lists: List<Entry>?): Float =
        (lists.filterNotNull().flatten().maxOfOrNull { it.y }?.takeIf { it > 0f } ?: (1f / 1.1f)) * 1.1f

    /** The smallest value, at most zero. */
    protected fun calculateAxisMin(list: List<Entry>): Float = minOf(0f, list.minOfOrNull { it.y } ?: 0f)

    protected fun createLineDataSet(
        entries: List<Entry>,
        pathEffect: PathEffect,
        lineColor: Int,
        circleColor: Int?,
        fill: ChartFillColor,
        drawValues: Boolean,
        drawCircles: Boolean,
        lineWidth: Float = 1f,
        highlightColor: Int? = null,
    ): LineDataSet = LineDataSet(entries, pathEffect.name).apply {
        color = lineColor
        setDrawValues(drawValues)
        setDrawCircles(drawCircles || circleColor != null)
        circleColor?.let { setCircleColors(listOf(it)) }
        this.lineWidth = lineWidth
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        setDrawFilled(fill is ChartFillColor.Solid)
        if (fill is ChartFillColor.Solid) fillColor = fill.color
        circleHoleColor = highlightColor ?: lineColor
    }
}
