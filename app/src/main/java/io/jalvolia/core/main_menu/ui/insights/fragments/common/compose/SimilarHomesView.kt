/*
 * Renders a card comparing the user's home consumption with that of similar homes.
 * SimilarHomesView picks a message from the ComparisonDataWrapper variant and, for Data, passes
 * both consumptions and the unit to BarsView. BarsView draws two bars on a shared base, scaled
 * against the larger value, with formatted labels beneath. A divider and a home-profile button
 * follow only for Data or for the HOME_PROFILE_INSUFFICIENT status. All text comes from the
 * passed-in InsightsComparisonSimilarHomes, and periodName is used only to fill the {{period}}
 * placeholder.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.SimilarHomesErrorStatus
import io.jalvolia.core.main_menu.ui.insights.ComparisonDataWrapper
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.EliqTextButton
import io.jalvolia.core.ui_components.compose.mediumCardHeadingTextStyle
import io.jalvolia.core.ui_components.compose.regularBoldTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.core.ui_components.compose.smallTextStyle
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.InsightsComparisonSimilarHomes
import io.jalvolia.eliqmodels.translation.getComparisonTranslation
import kotlin.math.max

/**
 * Lays out the title, message, optional bars and optional profile button from top to bottom. The
 * NoData variant never shows bars, so the card shrinks to text and, for one status, a button.
 */
@Composable
fun SimilarHomesView(
    data: ComparisonDataWrapper,
    translation: InsightsComparisonSimilarHomes,
    periodName: String
) {
    // Read here, in composable scope, because a CompositionLocal cannot be read inside the
    // non-composable onClick lambda that opens the home profile.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(dimensionResource(id = R.dimen.margin_standard)),
        Arrangement.Top, Alignment.Start
    ) {
        Text(
            text = translation.comparison_with_similar_homes,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = mediumCardHeadingTextStyle().textStyle
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        // Because this when is used as an expression, it must cover every variant and every
        // status. Adding a new SimilarHomesErrorStatus value therefore fails compilation here
        // until a branch is added.
        val comparisonTranslation = when (data) {
            is ComparisonDataWrapper.Data -> {
                // Utilities.getPercentChange receives the similar-homes value first and the user's
                // value second. getComparisonTranslation then turns that percentage into the
                // displayed sentence.
                val percentChange =
                    Utilities.getPercentChange(data.comparisonConsumption, data.consumption)
                translation.getComparisonTranslation(percentChange)
            }
            is ComparisonDataWrapper.NoData -> {
                when (data.errorStatus) {
                    SimilarHomesErrorStatus.NO_ERROR -> {
                        translation.sh_not_enough_contributers
                    }
                    // Both statuses share one message with {{period}} replaced by periodName. If
                    // the translation has no such placeholder, replace returns the text unchanged.
                    SimilarHomesErrorStatus.NO_MATCHING_GROUP,
                    SimilarHomesErrorStatus.NOT_ENOUGH_CONTRIBUTORS -> {
                        translation.sh_not_enough_contributers.replace(
                            "{{period}}",
                            periodName
                        )
                    }
                    SimilarHomesErrorStatus.HOME_PROFILE_INSUFFICIENT -> {
                        translation.sh_home_profile_insufficent
                    }
                }
            }
        }
        ComposeTextView(
            text = comparisonTranslation,
            textStyle = regularTextStyle(5),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        // The smart cast to Data lets its fields be read here. BarsView takes the user's
        // consumption first and the similar-homes consumption second.
        if (data is ComparisonDataWrapper.Data) {
            BarsView(
                translation,
                data.consumption,
                data.comparisonConsumption,
                data.unit
            )
        }
        // Shown for Data, and for NoData only when the home profile is insufficient. Every other
        // NoData status ends the card after the message.
        if (data is ComparisonDataWrapper.Data || (data is ComparisonDataWrapper.NoData && data.errorStatus == SimilarHomesErrorStatus.HOME_PROFILE_INSUFFICIENT)) {
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(id = R.color.horizontalSeparator)
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
            // The label repeats the Data test: Data offers updating the profile, and the
            // insufficient-profile case offers adding one. Both call Utilities.openHomeProfile
            // with the context captured above.
            EliqTextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = if (data is ComparisonDataWrapper.Data) translation.update_home_profile else translation.add_home_profile,
                onClick = { Utilities.openHomeProfile(context) }
            )
        }
    }
}

/**
 * Heights are in dp and share one full height, heightValue. The larger consumption gets the full
 * height and the other is scaled in proportion, so only the ratio of the two values matters, not
 * their size or unit.
 */
@Composable
fun BarsView(
    translation: InsightsComparisonSimilarHomes,
    yourHomeConsumption: Double,
    similarHomeConsumption: Double,
    unit: ConsumptionUnit
) {
    val barHeight = dimensionResource(id = R.dimen.comparisonBarHeight)
    val density = LocalDensity.current.density

    // barHeight.value is already in dp, so dividing it by the density factor makes the bars
    // shorter on denser screens. For example, a 100 dp dimension at density 2.5 gives 40 here, and
    // heightValue below becomes 80.
    val noOfLines = barHeight.value / density

    val heightValue = noOfLines * 2
    // With consumptions 279 and 270 and heightValue 80, the first bar is 80 dp and the second is
    // 80 / (279 / 270) ≈ 77.4 dp.
    val maxValue: Double = max(yourHomeConsumption, similarHomeConsumption)

    var maxBarHeight = 0.0
    var minBarHeight = 0.0

    // Despite their names, maxBarHeight is always the "your home" bar and minBarHeight the
    // "similar homes" bar. Whichever consumption equals maxValue gets the full heightValue, and
    // both do when they are equal.
    if (yourHomeConsumption == maxValue) maxBarHeight = heightValue.toDouble()
    if (similarHomeConsumption == maxValue) minBarHeight = heightValue.toDouble()

    // A zero consumption against a positive maximum divides by zero, giving Infinity, so that
    // bar's height becomes 0 without throwing. If both values are zero, both equal maxValue and
    // both get the full height. A NaN input makes maxValue NaN, so no check matches and both bars
    // stay at 0.
    if (yourHomeConsumption < maxValue) {
        maxBarHeight = heightValue.div(maxValue / yourHomeConsumption).toDouble()
    }

    if (similarHomeConsumption < maxValue) {
        minBarHeight = heightValue.div(maxValue / similarHomeConsumption).toDouble()
    }

    // Bottom alignment keeps both bars on a common base, so the shorter one ends lower. The equal
    // weights give the two bars equal width.
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            .padding(top = dimensionResource(id = R.dimen.margin_standard)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // This is the user's bar. The gradient spans 0 to 500 px vertically, so a bar shorter than
        // 500 px shows only the start of the gradient. Only the top corners are rounded, so the
        // bar sits flat on its base.
        Box(
            modifier =
            Modifier
                .weight(1f)
                .height(maxBarHeight.dp)
                .fillMaxWidth()
                .background(
                    brush =
                    Brush
                        .verticalGradient(
                            listOf(
                                colorResource(id = R.color.centerComparisonGradientStart),
                                colorResource(id = R.color.centerComparisonGradientEnd)
                            ),
                            0f, 500f
                        ),
                    shape = RoundedCornerShape(
                        topStart =
                        dimensionResource(id = R.dimen.toggle_corner_radius),
                        topEnd = dimensionResource(id = R.dimen.toggle_corner_radius),
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_large)))
        // The outer Box takes the weighted width and lets the icon be layered over the
        // similar-homes bar inside it.
        Box(
            modifier =
            Modifier
                .weight(1f)
        ) {
            Box(
                modifier =
                Modifier
                    .height(minBarHeight.dp)
                    .fillMaxWidth()
                    .background(
                        brush =
                        Brush
                            .verticalGradient(
                                listOf(
                                    colorResource(id = R.color.similarHomesComparisonGradientStart),
                                    colorResource(id = R.color.similarHomesComparisonGradientEnd)
                                ),
                                0f, 500f
                            ),
                        shape = RoundedCornerShape(
                            topStart =
                            dimensionResource(id = R.dimen.toggle_corner_radius),
                            topEnd = dimensionResource(id = R.dimen.toggle_corner_radius),
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
            )
            // Aligned to the outer Box's top-end corner and shifted 12 dp right and 12 dp up, the
            // icon overhangs the bar's corner. Offset moves where it is drawn without changing the
            // Box's measured size. The background is applied before the padding, so the white
            // circle forms a 5 dp ring around the icon.
            Image(
                painter = painterResource(id = R.drawable.home_similar_homes),
                contentDescription = "similarHomesBarIcon",
                modifier =
                Modifier
                    .offset(x = 12.dp, y = -12.dp)
                    .scale(1f)
                    .align(Alignment.TopEnd)
                    .background(color = Color.White, shape = CircleShape)
                    .padding(5.dp)
            )
        }
    }
    // This label row repeats the bar row's horizontal padding, weights and middle spacer, so each
    // value and caption sits under its own bar.
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            .padding(
                top = dimensionResource(id = R.dimen.margin_extra_short),
                bottom = dimensionResource(id = R.dimen.margin_standard)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .weight(1.0f)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The text is formatted from the consumption, the shared unit and the app resources,
            // so both labels use the same unit.
            val yourHomeText =
                Utilities.getFormattedValue(
                    yourHomeConsumption,
                    unit,
                    LocalContext.current.resources
                )
            // Aligning each child to CenterHorizontally overrides the column's Start alignment,
            // centring the texts under the bar.
            ComposeTextView(
                text = yourHomeText,
                textStyle = regularBoldTextStyle(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.margin_short)),
                TextAlign.Center
            )
            ComposeTextView(
                text = translation.your_home,
                textStyle = smallTextStyle(3),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_large)))
        Column(
            modifier = Modifier
                .weight(1.0f)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            val similarHomeText =
                Utilities.getFormattedValue(
                    similarHomeConsumption,
                    unit,
                    LocalContext.current.resources
                )
            ComposeTextView(
                text = similarHomeText,
                textStyle = regularBoldTextStyle(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.margin_short)),
                TextAlign.Center
            )
            ComposeTextView(
                text = translation.similar_homes,
                textStyle = smallTextStyle(3),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows the Data branch in the IDE preview with sample values, so the bars, the divider and the
 * update-profile button all render. The button labels and the same-consumption message are passed
 * as named arguments.
 */
@Preview(device = Devices.DEFAULT, showBackground = true, backgroundColor = 0xffffff)
@Composable
fun SimilarHomePreview() =
    SimilarHomesView(
        ComparisonDataWrapper.Data(
            ConsumptionUnit.ENERGY,
            false,
            null,
            279.0,
            270.0,
            0.0
        ), InsightsComparisonSimilarHomes(
            "Comparison with similar homes",
            "You consumed {{percentage}} less than similar homes.",
            "You consumed {{percentage}} more than similar homes.",
            "You",
            "Similar homes",
            update_home_profile =
            "Update home profile",
            add_home_profile = "Add home profile",
            you_consumed_same = "You consumed same compared to similar homes.",
        ), "January 2023"
    )
