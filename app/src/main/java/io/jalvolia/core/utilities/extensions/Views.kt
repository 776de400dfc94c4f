package io.jalvolia.core.utilities.extensions

import android.view.View
import android.widget.Spinner
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and gives up its space (GONE). */
fun View.remove() {
    visibility = View.GONE
}

/** Hides the view but keeps its space (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], else removes it (GONE). */
fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Pads the bottom of a list drawn edge to edge by the height of the navigation bar, so its last
 * row can scroll clear of it.
 */
fun View.applyBottomPaddingFromSystemBar() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialBottom + bars.bottom)
        insets
    }
}

/** Lets the spinner take focus, so it can be reached and opened by keyboard and accessibility. */
fun Spinner.setSpinnerFocusable() {
    isFocusable = true
    isFocusableInTouchMode = true
}

/** Makes the drop-down list as wide as the spinner, once the spinner is laid out. */
fun Spinner.alignDropDownWidth() {
    post { dropDownWidth = width }
}
