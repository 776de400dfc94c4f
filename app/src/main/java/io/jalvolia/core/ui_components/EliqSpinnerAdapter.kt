/*
 * Spinner adapter that places an optional hint row first and an optional info row last around the
 * given items, makes both unselectable, and styles drop-down rows by position. The base
 * ArrayAdapter receives only the texts, while finalList keeps the same rows in the same order so a
 * position also finds its icon. With a hint, three items and an info row, the positions are 0
 * hint, 1–3 items and 4 info.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import io.jalvolia.core.R
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty

class EliqSpinnerAdapter(
    ctx: Context,
    spinnerItem: Int,
    list: List<EliqSpinnerItem>,
    private val hintText: EliqSpinnerItem? = null,
    private val infoText: EliqSpinnerItem? = null,
    private val showIcon: Boolean = true,
    private val alignment: Int = View.TEXT_ALIGNMENT_CENTER,
    private val maximumLines: Int = 5) :
    ArrayAdapter<String>(ctx, spinnerItem, createList(list, hintText, infoText).map { it.text }) {

    init {
        setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
    }

    private val finalList = createList(list, hintText, infoText)

    // Position 0 is disabled only when a hint exists, so without one the first item stays
    // selectable.
    override fun isEnabled(position: Int) =
        (hintText == null || position != 0) && (infoText == null || position != getPosition(infoText.text))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as AppCompatCheckedTextView
        view.maxLines = maximumLines
        // Styling is posted to run after the current pass. Drop-down views can be recycled, so
        // every branch sets alignment, text appearance and background again instead of keeping the
        // previous row's state.
        view.post {
            if (showIcon)
                // An icon id of 0, from a missing row or a null iconId, leaves no drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(finalList.getOrNull(position)?.iconId ?: 0, 0, 0, 0)
            view.textAlignment = alignment
            when {
                hintText?.text.isNotNullAndEmpty() && position == 0 -> {
                    view.setTextColor(Color.LTGRAY)
                }
                view.isChecked -> {
                    TextViewCompat.setTextAppearance(view, R.style.eliqBodyRegularText_Bold)
                }
                else -> {
                    TextViewCompat.setTextAppearance(view, R.style.eliqBodyRegularText)
                }
            }
            // Only the info row has its text read as HTML and gets the input-field background;
            // every other row has its background cleared.
            infoText?.takeIf { position == getPosition(infoText.text) }?.let {
                view.text = HtmlCompat.fromHtml(view.text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                view.setBackgroundResource(R.color.inputFieldColor)
                view.invalidate()
            } ?: run { view.background = null }
        }

        return view
    }
}

/** The adapter's rows: the hint first, then the items, then the info row. */
private fun createList(
    list: List<EliqSpinnerItem>,
    hintText: EliqSpinnerItem?,
    infoText: EliqSpinnerItem?,
): List<EliqSpinnerItem> = listOfNotNull(hintText) + list + listOfNotNull(infoText)
