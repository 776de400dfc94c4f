package io.jalvolia.core.utilities.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Keeps the view above the navigation bar: its bottom margin grows by the system bars' bottom inset. */
fun View.applyBottomMarginFromSystemBar() {
    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = margin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        insets
    }
}
