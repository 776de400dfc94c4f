package io.jalvolia.core.ui_components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * The value of a PV card: a value in bold, or a "not available" text in the normal style.
 */
class ValueTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setBold(value: String) {
        text = value
        setTypeface(null, Typeface.BOLD)
    }

    fun setNormal(value: String) {
        text = value
        setTypeface(null, Typeface.NORMAL)
    }

    /** Takes the colour itself (as the cards resolve it), not its resource id. */
    fun setTextColorRes(@ColorInt color: Int) = setTextColor(color)
}
