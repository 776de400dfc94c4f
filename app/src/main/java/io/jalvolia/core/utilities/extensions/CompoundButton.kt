package io.jalvolia.core.utilities.extensions

import android.widget.CompoundButton
import io.jalvolia.core.R

/** Shows a checked button's text in bold, an unchecked one's in the regular body text. */
fun CompoundButton.updateTextAppearance() =
    setTextAppearance(if (isChecked) R.style.eliqBodyRegularText_Bold else R.style.eliqBodyRegularText)
