/*
 * Renders a swipeable onboarding screen from a list of WelcomeScreen pages over a vertical
 * gradient background. OnBoardScreen keeps one pager state that drives both the HorizontalPager
 * and, when there are several pages, the dot indicator below it. PageUI draws each page. It
 * resolves the page image from a drawable name at runtime and stacks it above a bold header and a
 * body text.
 */
package io.jalvolia.core.login.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.regularBoldTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.eliqmodels.dep.WelcomeFont
import io.jalvolia.eliqmodels.dep.WelcomeScreen
import io.jalvolia.eliqmodels.dep.body
import io.jalvolia.eliqmodels.dep.header

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardScreen(pages: List<WelcomeScreen>, modifier: Modifier = Modifier) {
    // This single state is passed to both the pager and the indicator, so the dots follow swipes;
    // the first page shows on entry.
    val pagerState = rememberPagerState(initialPage = 0)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(welcomeGradient()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager all height left after the spacers and indicator; page index n
        // renders pages[n].
        HorizontalPager(
            count = pages.size,
            modifier = Modifier.weight(1f),
            state = pagerState
        ) { page -> PageUI(pages[page]) }
        // Indicator and its spacer appear only for two or more pages. The single-page preview
        // shows neither.
        if (pages.size > 1) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_large) * 2))
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                activeColor = colorResource(id = R.color.pagerIndicator)
            )
        }
        // Bottom margin is added whether or not the indicator is shown.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_large)))
    }
}

@Composable
fun PageUI(page: WelcomeScreen) {
    // Header and body share this one text color.
    val textColor = colorResource(id = R.color.welcomeText)

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the image take the height not used by the texts; a null description
        // marks it as decorative.
        Image(
            painter = painter(page.imageResourceName),
            contentDescription = null,
            modifier = Modifier.weight(1f)
        )
        // Header is bold, capped at three lines and sized by welcomeHeaderSize, while the body
        // below allows ten lines at the default size.
        ComposeTextView(
            text = page.header,
            textStyle = regularBoldTextStyle(
                maxLines = 3,
                textColor = textColor,
                textSize = dimensionResource(id = R.dimen.welcomeHeaderSize)
            )
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        ComposeTextView(
            text = page.body,
            textStyle = regularTextStyle(maxLines = 10, textColor = textColor)
        )
    }
}

// Looks up a drawable by its resource name.
@Composable
private fun painter(drawableResName: String): Painter {
    val context = LocalContext.current
    // Keyed on context and name, the identifier lookup reruns only when either changes, not on
    // every recomposition.
    val resId = remember(context, drawableResName) {
        context.resources.getIdentifier(drawableResName, "drawable", context.packageName)
    }
    return painterResource(resId)
}

/**
 * Start color is at the top, end color at the bottom.
 */
@Composable
private fun welcomeGradient(): Brush =
    Brush.verticalGradient(
        listOf(
            colorResource(id = R.color.welcomeGradientStart),
            colorResource(id = R.color.welcomeGradientEnd)
        )
    )

@Preview
@Composable
fun Preview() {
    // One page only, so this preview shows no pager indicator.
    OnBoardScreen(
        listOf(
            WelcomeScreen(
                "header",
                "Body",
                "logo",
                "",
                WelcomeFont.NORMAL,
                ""
            )
        )
    )
}
