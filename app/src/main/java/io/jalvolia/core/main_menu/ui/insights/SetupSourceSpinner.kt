/*
 * Binds the spinner and then follows the selected source for as long as the calling coroutine
 * lives, because collecting a StateFlow never completes. Code after the call in the same coroutine
 * does not run until that coroutine is cancelled.
 */
package io.jalvolia.core.main_menu.ui.insights

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.getNameAndIcon
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.extensions.getTranslation
import kotlinx.coroutines.flow.StateFlow

/**
 * Fills the source selector of an insights pager with [sources] (a fuel each, or a meter), shows
 * it when there is a choice, keeps it on the selected source and hands the user's choice to
 * [onSelect].
 */
internal suspend fun setupSourceSpinner(
    sources: List<InsightsFilterStates.Source>,
    spinner: Spinner,
    hasFuelSelector: Boolean,
    onSelect: (InsightsFilterStates.Source) -> Unit,
    selected: StateFlow<InsightsFilterStates.Source>,
) {
    spinner.visibility = if (hasFuelSelector && sources.size > 1) View.VISIBLE else View.GONE
    val common = getTranslation(spinner.context).common
    val items = sources.map { source ->
        when (source) {
            is InsightsFilterStates.Source.Fuel -> source.fuel.getNameAndIcon(common)
            is InsightsFilterStates.Source.Meter -> EliqSpinnerItem(text = source.name ?: source.id.value)
        }
    }
    // The listener is detached while the adapter and the first selection are set, and selections
    // equal to selected.value are dropped. This way, showing the current source is not reported
    // back as a user choice.
    spinner.onItemSelectedListener = null
    spinner.adapter = EliqSpinnerAdapter(spinner.context, R.layout.simple_spinner_item, items)
    // A selected source that is missing from the list gives -1, which is shown as the first item.
    spinner.setSelection(sources.indexOf(selected.value).coerceAtLeast(0), false)
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            sources.getOrNull(position)?.takeIf { it != selected.value }?.let(onSelect)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
    // A source absent from the list leaves the spinner as it is.
    selected.collect { current -> sources.indexOf(current).takeIf { it >= 0 }?.let { spinner.setSelection(it, false) } }
}
