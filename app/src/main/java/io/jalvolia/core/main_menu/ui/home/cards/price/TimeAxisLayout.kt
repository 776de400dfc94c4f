/*
 * Places child views along a horizontal 24-hour axis inset by a padding dimension, one child every
 * six hours, and takes the tallest child's height.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import io.jalvolia.core.R
import kotlin.math.roundToInt

class TimeAxisLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    /**
     * Aligns with the first child's baseline, so at least one child is required or first() throws.
     */
    override fun getBaseline(): Int = children.first().baseline

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthMeasured = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // With AT_MOST, getDefaultSize returns the spec size, so the height is the tallest child's
        // and heightMeasureSpec is ignored.
        val heightMeasured = getDefaultSize(
            suggestedMinimumHeight,
            View.MeasureSpec.makeMeasureSpec(children.maxOf { it.measuredHeight }, View.MeasureSpec.AT_MOST)
        )
        setMeasuredDimension(widthMeasured, heightMeasured)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val padding = context.resources.getDimension(R.dimen.energy_price_card_chart_padding)
        val centerStep = (r - l - 2 * padding) / 24 // width of one hour in pixels
        children.forEachIndexed { index, child ->
            // offsets of the center of the first item
            val offsetX = padding - child.measuredWidth / 2f
            child.layout(
                (offsetX + 6 * index * centerStep).roundToInt(),
                0,
                r,
                b - t
            )
        }
    }
}
