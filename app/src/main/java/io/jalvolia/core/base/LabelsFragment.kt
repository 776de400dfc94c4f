package io.jalvolia.core.base

import android.view.View
import io.jalvolia.core.R

/**
 * Base of the list screens made of labelled rows (the settings list); everything else it needs
 * comes from [BaseFragment].
 */
abstract class LabelsFragment : BaseFragment() {

    /** Lifts the screen's toolbar while this list is scrolled away from its top. */
    fun View.setScrollShadow() {
        val toolbar = this@LabelsFragment.view?.findViewById<View?>(R.id.toolbar) ?: return
        val elevation = resources.getDimension(R.dimen.cardElevation)
        setOnScrollChangeListener { list, _, _, _, _ ->
            toolbar.elevation = if (list.canScrollVertically(-1)) elevation else 0f
        }
    }
}
