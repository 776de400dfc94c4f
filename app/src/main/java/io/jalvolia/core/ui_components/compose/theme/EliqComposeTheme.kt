package io.jalvolia.core.ui_components.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import io.jalvolia.core.R

/** The typeface of the app's Compose texts. */
val eliqFontFamily: FontFamily = FontFamily.SansSerif

/**
 * The app's colours for Compose screens, from the same colour resources as the views use.
 */
@Composable
fun EliqComposeTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorResource(id = R.color.colorPrimary),
            onPrimary = colorResource(id = R.color.white),
            background = colorResource(id = R.color.background),
            surface = colorResource(id = R.color.white),
            onSurface = colorResource(id = R.color.darkPrimaryText),
        ),
        content = content,
    )
}
