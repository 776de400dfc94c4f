package io.jalvolia.core.manager

import android.content.Context
import android.widget.LinearLayout
import io.jalvolia.core.databinding.ComparisonGraphBinding
import io.jalvolia.core.utilities.extensions.visibleIf

/**
 * The bars of a comparison card: the current period (its actual value, then the rest up to the
 * forecast), the previous period and, when given, the same period a year before; each as long as
 * its value against the largest.
 */
class ComparisonBarManager(
    private val context: Context,
    private val graph: ComparisonGraphBinding,
    private val current: Pair<Double, Double>,
    private val previous: Double,
    private val previousYear: Pair<Double, Double>? = null,
) {
    fun setGraph() {
        val currentTotal = maxOf(current.first, current.second)
        val max = listOf(currentTotal, previous, previousYear?.first ?: 0.0).max().takeIf { it > 0.0 } ?: 1.0
        graph.llCurrentBars.weightSum = max.toFloat()
        graph.barCurrent.layoutParams = (graph.barCurrent.layoutParams as LinearLayout.LayoutParams).apply { weight = current.first.toFloat() }
        graph.barCurrentForecast.layoutParams = (graph.barCurrentForecast.layoutParams as LinearLayout.LayoutParams)
            .apply { weight = (currentTotal - current.first).toFloat() }
        graph.barPrevious.scale(previous / max)
        graph.barPreviousYear.visibleIf(previousYear != null)
        previousYear?.let { graph.barPreviousYear.scale(it.first / max) }
    }

    private fun android.view.View.scale(fraction: Double) {
        pivotX = 0f
        scaleX = fraction.toFloat()
    }
}
