/*
 * Draws a full-screen login backdrop: a vertical gradient fill with two narrower gradient bands
 * laid over its top and bottom edges. Every color comes from a color resource.
 */
package io.jalvolia.core.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import io.jalvolia.core.R

/**
 * The outer Box fills the screen with the main gradient. Its children are stacked inside the same
 * Box, so each band paints over the background rather than sitting beside it.
 */
@Composable
fun LoginBackground() {
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.loginGradientStart),
                        colorResource(id = R.color.loginGradientEnd)
                    )
                )
            ), Alignment.Center
    ) {
        // The top band takes 12% of the parent height, e.g. 240px on a 2000px-tall screen. Its
        // align overrides the Box's centered content alignment.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.12f)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            colorResource(id = R.color.navLoginGradientStart),
                            colorResource(id = R.color.navLoginGradientEnd)
                        )
                    )
                )
        )
        // Mirrors the top band but is pinned to the bottom edge and uses its own color pair.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.12f)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            colorResource(id = R.color.tabLoginGradientStart),
                            colorResource(id = R.color.tabLoginGradientEnd)
                        )
                    )
                )
        )
    }
}

/**
 * Lets the IDE render the background without running the app.
 */
@Preview
@Composable
fun BackgroundPreview() {
    LoginBackground()
}
