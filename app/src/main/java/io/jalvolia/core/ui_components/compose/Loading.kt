/*
 * Draws two Jetpack Compose loading indicators: a row of five bars driven by time-staggered
 * repeating animations, and a linear bar that eases toward a requested progress. Each bar's value
 * comes from the fractionTransition extension on one shared InfiniteTransition. That extension
 * wraps animateFloat in an infiniteRepeatable tween with a StartOffset. The linear bar turns each
 * new indicatorProgress into a 500 ms animation and passes the current value to
 * LinearProgressIndicator through a lambda. Colors are read from app color resources.
 */
package io.jalvolia.core.ui_components.compose

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme

/**
 * Centers the bar row in a transparent box that fills all available space. The caller's modifier
 * goes to the inner Row, not to the box, so it affects only the bars. Bar and gap sizes scale from
 * size.
 */
@Composable
fun WaveLoading(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1200,
    delayMillis: Int = 400,
    size: Dp = 40.dp,
    color: Color = colorResource(R.color.loading),
    shape: Shape = RectangleShape
) {
    // All five animations share this one transition, so their stagger offsets stay fixed relative
    // to each other.
    val infiniteTransition = rememberInfiniteTransition()
    // Stagger step between neighbouring bars, in whole ms. With the default 1200 this is 100, so
    // the bars start at 0, 100, 200, 300 and 400 ms. Integer division drops any remainder, so 1000
    // gives 83.
    val rectangleFractionDelay = durationMillis / 12

    // Each repeat waits delayMillis, then runs for durationMillis / 5 (240 ms by default) from
    // 0.25 to 0.1. Reverse sends the next repeat back from 0.1 to 0.25, so one full swing takes 2
    // × (400 + 240) = 1280 ms with the defaults.
    val rect0Fraction = infiniteTransition.fractionTransition(
        0.25f,
        0.1f,
        duration = durationMillis / 5,
        delay = delayMillis,
        repeatMode = RepeatMode.Reverse,
        easing = EaseInOut
    )
    // Same curve as the first bar, started one stagger step later. The offset delays only the
    // first run, so the shift carries through every later repeat.
    val rect1Fraction = infiniteTransition.fractionTransition(
        0.25f,
        0.1f,
        duration = durationMillis / 5,
        delay = delayMillis,
        startDelay = rectangleFractionDelay,
        repeatMode = RepeatMode.Reverse,
        easing = EaseInOut
    )
    val rect2Fraction = infiniteTransition.fractionTransition(
        0.25f,
        0.1f,
        duration = durationMillis / 5,
        delay = delayMillis,
        startDelay = rectangleFractionDelay * 2,
        repeatMode = RepeatMode.Reverse,
        easing = EaseInOut
    )
    val rect3Fraction = infiniteTransition.fractionTransition(
        0.25f,
        0.1f,
        duration = durationMillis / 5,
        delay = delayMillis,
        startDelay = rectangleFractionDelay * 3,
        repeatMode = RepeatMode.Reverse,
        easing = EaseInOut
    )
    val rect4Fraction = infiniteTransition.fractionTransition(
        0.25f,
        0.1f,
        duration = durationMillis / 5,
        delay = delayMillis,
        startDelay = rectangleFractionDelay * 4,
        repeatMode = RepeatMode.Reverse,
        easing = EaseInOut
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Loading animation
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each gap is 5/75 of size and each bar 10/75. Six gaps and five bars span 80/75 of
            // size. For the default 40 dp that gives gaps of about 2.67 dp, bars of about 5.33 dp
            // and a row about 42.7 dp wide. Dp arithmetic stays in floats, so nothing is rounded.
            Spacer(modifier = Modifier.width(size * 5 / 75))
            // First rectangle
            Surface(
                shape = shape,
                color = color,
                modifier = Modifier
                    .size(size * 10 / 75)
                    .aspectRatio(rect0Fraction.value)
            ) {}
            // Each bar is sized as a square, and its bar's animated value is also passed to
            // aspectRatio. Reading .value during composition makes this function recompose on
            // every animation frame.
            Spacer(modifier = Modifier.width(size * 5 / 75))
            // second rectangle
            Surface(
                shape = shape,
                color = color,
                modifier = Modifier
                    .size(size * 10 / 75)
                    .aspectRatio(rect1Fraction.value)
            ) {}
            Spacer(modifier = Modifier.width(size * 5 / 75))
            // third rectangle
            Surface(
                shape = shape,
                color = color,
                modifier = Modifier
                    .size(size * 10 / 75)
                    .aspectRatio(rect2Fraction.value)
            ) {}
            Spacer(modifier = Modifier.width(size * 5 / 75))
            // fourth rectangle
            Surface(
                shape = shape,
                color = color,
                modifier = Modifier
                    .size(size * 10 / 75)
                    .aspectRatio(rect3Fraction.value)
            ) {}
            Spacer(modifier = Modifier.width(size * 5 / 75))
            // fifth rectangle
            Surface(
                shape = shape,
                color = color,
                modifier = Modifier
                    .size(size * 10 / 75)
                    .aspectRatio(rect4Fraction.value)
            ) {}
            // This trailing gap matches the leading one, so the bars sit evenly between the row's
            // edges.
            Spacer(modifier = Modifier.width(size * 5 / 75))
        }
    }
}

/**
 * indicatorProgress becomes the target of animateFloatAsState. Each new value starts a 500 ms
 * FastOutSlowIn tween from the current animated value, so the bar glides between updates instead
 * of jumping. The animation settles once it is within 0.001 of the target. The bar fills the
 * available width and is clipped to 10 dp rounded corners.
 */
@Composable
fun LinearLoadingIndicator(indicatorProgress: Float) {
    var progress by remember { mutableStateOf(0f) }

    // Animate towards the requested progress
    val animatedProgress by animateFloatAsState(
        targetValue = indicatorProgress,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        visibilityThreshold = 0.001f
    )

    // Create progress bar
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
        progress = { animatedProgress },
        color = colorResource(R.color.progressBarActive),
        trackColor = colorResource(R.color.progressBarBackground),
    )

    LaunchedEffect(indicatorProgress) {
        progress = indicatorProgress
    }
}

@ComposablePreview
@Composable
fun WaveLoadingPreview() {
    EliqComposeTheme {
    }
}

@ComposablePreview
@Composable
fun LinearLoadingPreview() {
    EliqComposeTheme {
    }
}

/** The previews of the loading indicators. */
@Preview
annotation class ComposablePreview

/**
 * A value that runs from [initialValue] to [targetValue] in [duration] ms (after [delay] ms) and
 * repeats, the first run starting [startDelay] ms late.
 */
@Composable
fun InfiniteTransition.fractionTransition(
    initialValue: Float,
    targetValue: Float,
    duration: Int,
    delay: Int = 0,
    startDelay: Int = 0,
    repeatMode: RepeatMode = RepeatMode.Restart,
    easing: Easing = FastOutSlowInEasing,
): State<Float> = animateFloat(
    initialValue,
    targetValue,
    infiniteRepeatable(tween(duration, delay, easing), repeatMode, StartOffset(startDelay)),
)
