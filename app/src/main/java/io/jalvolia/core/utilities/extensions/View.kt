package io.jalvolia.core.utilities.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.remove() {
    visibility = View.GONE
}

infix fun View.visibleIf(condition: Boolean) = if (condition) show() else remove()

/**
 * Keeps the view's content above the system navigation bar: its bottom padding becomes its own
 * padding plus the bar's height, whenever the insets change.
 */
fun View.applyBottomPaddingFromSystemBar() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialBottom + systemBars.bottom)
        insets
    }
}
