/*
 * Vertical layout of an icon above a text value, inflated from IconTextViewBinding, taking both
 * from the text and iconRes XML attributes.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.text.Layout

import io.jalvolia.core.R
import io.jalvolia.core.databinding.IconTextViewBinding

class IconTextView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var binding: IconTextViewBinding

    init {
        orientation = VERTICAL

        binding = IconTextViewBinding.inflate(LayoutInflater.from(context), this, true)

        context.obtainStyledAttributes(attrs, R.styleable.IconTextView).apply {
            setText(getString(R.styleable.IconTextView_text))
            // Without iconRes this passes 0, which clears the icon's background.
            setIcon(getResourceId(R.styleable.IconTextView_iconRes, 0))
            recycle()
        }

        // Applied once at creation, so it also holds for text set later through setText.
        binding.tvValue.fixEmailWrapping()
    }

    fun setText(text: String?) {
        // Null leaves the current text, so a missing text attribute keeps whatever the layout
        // defines.
        text ?: return
        binding.tvValue.text = text
    }


    fun setIcon(resId: Int?) {
        resId ?: return
        binding.ivIcon.setBackgroundResource(resId)
    }
}

/** Lets a long value such as an email address wrap where it must, not only at its few break points. */
private fun TextView.fixEmailWrapping() {
    breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
}
