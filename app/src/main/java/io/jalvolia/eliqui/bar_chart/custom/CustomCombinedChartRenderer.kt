/*
 * Rebuilds a combined chart's sub-renderers so that bar data is drawn by a rounded-bar renderer
 * using the given radius. Bubble, line, candle and scatter data keep the library's stock
 * renderers. createRenderers walks the chart's draw order and adds one renderer for each data kind
 * that is present. The position of each renderer in the list therefore decides which layer paints
 * over which.
 */
package io.jalvolia.eliqui.bar_chart.custom

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomCombinedChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    val barRadius: Float
) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    override fun createRenderers() {
        mRenderers.clear()
        // The chart is held by a weak reference; if it has already been collected, the renderer
        // list stays empty and nothing is drawn.
        val chart = mChart.get() as CombinedChart? ?: return
        val drawOrder = chart.drawOrder
        // Null entries in the draw order are skipped, and so is any kind without data, so the
        // renderer list can be shorter than the draw order.
        for (order in drawOrder.filterNotNull()) {
            when (order) {
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(
                    RoundedBarChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    ).apply {
                        // Every rebuild reuses the constructor's immutable barRadius, so changing
                        // the rounding needs a new combined renderer.
                        this.setRadius(barRadius)
                    }
                )
                CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(
                    BubbleChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )
                CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(
                    LineChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )
                CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(
                    CandleStickChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )
                CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(
                    ScatterChartRenderer(
                        chart,
                        mAnimator,
                        mViewPortHandler
                    )
                )
            }
        }
    }
}
