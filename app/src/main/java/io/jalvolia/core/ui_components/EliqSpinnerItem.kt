package io.jalvolia.core.ui_components

import androidx.annotation.DrawableRes

/** One entry of the app's spinners: its text and, optionally, an icon drawn before it. */
data class EliqSpinnerItem(
    val text: String,
    @DrawableRes val iconId: Int? = null,
)
