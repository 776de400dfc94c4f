package io.jalvolia.core.ui_components.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * How EliqButton and EliqLoadingButton draw: fill, shape, outline, elevation, size (the modifier)
 * and the label's text style.
 */
data class ButtonStyle(
    val background: Color,
    val shape: Shape,
    val border: BorderStroke,
    val elevation: Dp,
    val modifier: Modifier,
    val textStyle: TextStyle,
)
