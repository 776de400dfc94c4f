/*
 * Renders an energy-tips card in Jetpack Compose in two forms: one showing a single tip with a
 * link to the full list, and one shown when no tips are available. Every fixed label is looked up
 * in the itemTranslation map with getOrKey. Taps are not handled here: the tip view reports them
 * through two lambdas, and the empty view sends them all to one AdvisorCardListener method.
 */
package io.jalvolia.core.advisor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.jalvolia.core.R
import io.jalvolia.core.advisor.listener.AdvisorCardListener
import io.jalvolia.core.ui_components.compose.ComposeClickableText
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.EliqTextButton
import io.jalvolia.core.ui_components.compose.cardHeadingTextStyle
import io.jalvolia.core.ui_components.compose.regularBoldTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme
import io.jalvolia.core.utilities.extensions.getOrKey
import java.util.LinkedHashMap

/**
 * Stacks a heading, one tappable tip row, a divider and a view-all button in a top-aligned column.
 * The tip title is looked up in itemTranslation under key with "_title" appended, while content is
 * shown exactly as passed, so the caller must supply text that is already translated.
 */
@Composable
fun AdvisorView(itemTranslation: LinkedHashMap<String, String>, key: String, content: String, onShowTipClick: () -> Unit, onShowAllTipsClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComposeTextView(
            text = itemTranslation.getOrKey("new_tips_for_you"),
            textStyle = cardHeadingTextStyle(),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.margin_standard))
                .padding(horizontal = dimensionResource(id = R.dimen.margin_standard))
        )
        // The whole row, covering the icon, texts and arrow, is the target for onShowTipClick.
        // Because clickable comes before padding, the padded margin also responds to taps and the
        // ripple covers it.
        Row(
            modifier = Modifier
                .clickable(onClick = onShowTipClick)
                .padding(dimensionResource(id = R.dimen.margin_standard)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.energy_tips),
                contentDescription = null
            )
            // weight(1f) gives this column all the width left between the two images, so the arrow
            // stays at the row's end however long the title or content is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(id = R.dimen.margin_short)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Builds the lookup key by appending "_title" to key: for example, key "heating"
                // looks up "heating_title".
                ComposeTextView(
                    itemTranslation.getOrKey("$key" + "_title"),
                    textStyle = regularBoldTextStyle(3),
                    textAlign = TextAlign.Start
                )
                ComposeTextView(
                    content,
                    textStyle = regularTextStyle(),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_extra_short)),
                    textAlign = TextAlign.Start
                )
            }
            // Only the arrow is centred vertically; the icon and texts stay aligned to the top set
            // on the row.
            Image(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        // Inset by the extra-short margin, which is smaller than the standard margin used on the
        // heading and row.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_extra_short))
                .fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.horizontalSeparator)
        )
        EliqTextButton(text = itemTranslation.getOrKey("view_all_tips"), onClick = onShowAllTipsClick)
    }
}

/**
 * Layout for when no tips are available. Both the whole surface and the "view_new_tips" text call
 * advisorCardListener.onAdvisorClicked, so either tap path leads to the same action.
 */
@Composable
fun AdvisorNoDataView(itemTranslation: LinkedHashMap<String, String>, advisorCardListener: AdvisorCardListener) {
    // The transparent colour keeps this Surface from painting over whatever background the card
    // sits on, while it still acts as the full-width click target.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = advisorCardListener::onAdvisorClicked),
        color = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_standard)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeTextView(itemTranslation.getOrKey("no_tips_available"), textStyle = cardHeadingTextStyle())
            ComposeTextView(
                itemTranslation.getOrKey("no_tips_available_check_back_later"),
                textStyle = regularTextStyle(10),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_standard),
                    bottom = dimensionResource(R.dimen.margin_standard)
                ),
                textAlign = TextAlign.Start
            )
            // Unlike the divider in AdvisorView, this one has no horizontal inset, and its bottom
            // padding leaves room before the clickable text.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.margin_standard)),
                thickness = 1.dp,
                color = colorResource(id = R.color.horizontalSeparator)
            )
            ComposeClickableText(
                text = itemTranslation.getOrKey("view_new_tips"),
                onClick = { advisorCardListener.onAdvisorClicked() },
            )
        }
    }
}

@Preview
@Composable
fun AdvisorPreview() {
    EliqComposeTheme {
    }
}

@Preview
@Composable
fun NoDataPreview() {
    EliqComposeTheme {
    }
}
