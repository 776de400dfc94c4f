/*
 * Axis labeller that rounds each value to the nearest index, so 2.6 shows mValues[3]. It prints
 * the label only when that index is in mVisibleIndex and inside mValues, else a blank.
 */
package io.jalvolia.core.ui_components

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

class CustomVisibleIndexAxisValueFormatter(private val mValues: List<String>, private val mVisibleIndex: List<Int>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = value.roundToInt()
        return if (mVisibleIndex.contains(index) && index < mValues.size) mValues[index] else ""
    }
}
