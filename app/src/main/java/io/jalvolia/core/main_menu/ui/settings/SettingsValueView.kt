/*
 * Shows a compound view with a header line above a value line, inflated into this vertical
 * LinearLayout. The XML attributes header and text set the initial strings, and the public setters
 * change them later.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.jalvolia.core.R
import io.jalvolia.core.databinding.SettingsValueViewBinding

class SettingsValueView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var binding: SettingsValueViewBinding

    init {
        orientation = VERTICAL

        val layoutInflater = LayoutInflater.from(context)

        // The two-argument inflate attaches the layout's views directly under this LinearLayout.
        binding = SettingsValueViewBinding.inflate(layoutInflater, this)

        val styledAttributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.SettingsValueView, 0, 0
        )

        // A missing header attribute gives null, which setHeader ignores, so the layout's own
        // title text stays.
        setHeader(styledAttributes.getString(R.styleable.SettingsValueView_header))
        setText(styledAttributes.getString(R.styleable.SettingsValueView_text))

        // The TypedArray must be recycled after use, and only after both attribute reads.
        styledAttributes.recycle()
    }

    fun setHeader(header: String?) {
        header?.let {
            binding.tvTitle.text = it
        }
    }

    fun setText(text: String?) {
        // Unlike setHeader, a null here clears the value text.
        binding.tvValue.text = text
    }

    fun setSelectable(selectable: Boolean) {
        binding.tvValue.setTextIsSelectable(selectable)

        // Selectable values get five lines so longer copyable text shows, and other values get one
        // line.
        val lines = if (selectable) { 5 } else { 1 }

        binding.tvValue.setLines(lines)
    }
}
