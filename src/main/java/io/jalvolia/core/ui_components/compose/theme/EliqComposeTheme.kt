package io.jalvolia.core.ui_components.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/**
 * The font of the compose texts. The brand's font files are not in the tree, so this is the
 * platform's sans-serif.
 */
val eliqFontFamily: FontFamily = FontFamily.SansSerif

/** The theme of the compose screens and previews: Material 3 with the app's defaults. */
@Composable
fun EliqComposeTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
