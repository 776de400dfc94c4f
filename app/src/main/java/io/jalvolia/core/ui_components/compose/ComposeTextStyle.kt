package io.jalvolia.core.ui_components.compose

import androidx.compose.ui.text.TextStyle

/**
 * A text style of the app's Compose texts, with the number of lines the text may take.
 */
data class ComposeTextStyle(
    val maxLines: Int = 1,
    val textStyle: TextStyle,
)
