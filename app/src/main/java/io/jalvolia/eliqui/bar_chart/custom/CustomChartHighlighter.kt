package io.jalvolia.eliqui.bar_chart.custom

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.highlight.ChartHighlighter

/** Highlights the touched x of a chart; the horizontal line is drawn only when [showHorizontalLine]. */
class CustomChartHighlighter(
    chart: BarLineChartBase<*>,
    val showHorizontalLine: Boolean,
) : ChartHighlighter<BarLineChartBase<*>>(chart)
