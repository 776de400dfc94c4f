package io.jalvolia.core.utilities.extensions

import android.view.View
import android.widget.Spinner



/** Hides the view but keeps its space (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Hides the view, keeping its space, while [condition] holds; shows it otherwise. */
infix fun View.hideIf(condition: Boolean) = if (condition) hide() else show()



/** Lets the spinner take focus, so it can be reached and opened by keyboard and accessibility. */
fun Spinner.setSpinnerFocusable() {
    isFocusable = true
    isFocusableInTouchMode = true
}

/** Makes the drop-down list as wide as the spinner, once the spinner is laid out. */
fun Spinner.alignDropDownWidth() {
    post { dropDownWidth = width }
}
