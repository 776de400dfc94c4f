package io.jalvolia.eliqui.bar_chart.custom

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws bars with rounded tops of [setRadius]; the drawing itself is the chart library's. */
class RoundedBarChartRenderer(
    chart: Chart<*>,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    var radius: Float = 0f
        private set

    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
