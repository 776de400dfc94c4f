/*
 * Builds two resource-driven ButtonStyle values and two composables that feed a ButtonStyle's
 * modifier, shape, colour, elevation, border and text style into a Material3 Button. The style
 * functions read colours, dimensions and fonts from resources and LocalContext, so they must be
 * called during composition. EliqLoadingButton also swaps its label for a spinner and disables
 * itself while the caller's clicked flag is true. A preview renders one of each.
 */
package io.jalvolia.core.ui_components.compose

import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import io.jalvolia.core.R

/**
 * Filled style with a zero-width transparent border. Padding comes after the fixed height, so it
 * eats into that height rather than adding to it. The text size reuses a dp dimension's number as
 * sp, so 14dp becomes 14sp and follows the user's font scale. The font falls back to
 * Typeface.DEFAULT when getFont returns null.
 */
@Composable
fun roundButtonStyle() = ButtonStyle(
  background = colorResource(id = R.color.primaryButtonGradientStart),
  shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius)),
  border = BorderStroke(0.dp, SolidColor(Color.Transparent)),
  elevation =  dimensionResource(id = R.dimen.cardElevation),
  modifier = Modifier
    .fillMaxWidth()
    .height(dimensionResource(id = R.dimen.buttonHeightNormal))
    .padding(dimensionResource(id = R.dimen.activityMarginXXSmall)),
  textStyle = TextStyle(
    color = colorResource(id = R.color.primaryButtonText),
    fontSize = dimensionResource(id = R.dimen.tvLinkButtonTextSize).value.sp,
    fontFamily = FontFamily(ResourcesCompat.getFont(LocalContext.current, R.font.font_bold) ?: Typeface.DEFAULT)
  ),
)

/**
 * Same geometry and text sizing as roundButtonStyle. It differs in the app background fill, a 1dp
 * secondaryBorder outline and secondaryButtonText colour.
 */
@Composable
fun outlineButtonStyle() = ButtonStyle(
  background = colorResource(id = R.color.appBackground),
  shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius)),
  border = BorderStroke(1.dp, SolidColor(colorResource(id = R.color.secondaryBorder))),
  elevation =  dimensionResource(id = R.dimen.cardElevation),
  modifier = Modifier
    .fillMaxWidth()
    .height(dimensionResource(id = R.dimen.buttonHeightNormal))
    .padding(dimensionResource(id = R.dimen.activityMarginXXSmall)),
  textStyle = TextStyle(
    color = colorResource(id = R.color.secondaryButtonText),
    fontSize = dimensionResource(id = R.dimen.tvLinkButtonTextSize).value.sp,
    fontFamily = FontFamily(ResourcesCompat.getFont(LocalContext.current, R.font.font_bold) ?: Typeface.DEFAULT)
  ),
)

/**
 * Passes every visual property from style; only containerColor is overridden, so the other button
 * colours keep Material defaults.
 */
@Composable
fun EliqButton(
  text: String,
  style: ButtonStyle,
  enabled: Boolean = true,
  onClick: () -> Unit
) {
  Button(
    onClick = onClick,
    modifier = style.modifier,
    enabled = enabled,
    shape = style.shape,
    colors = ButtonDefaults.buttonColors(containerColor = style.background),
    elevation = ButtonDefaults.buttonElevation(defaultElevation = style.elevation),
    border = style.border,
  ) {
    Text(
      text = text,
      style = style.textStyle
    )
  }
}

/**
 * The caller owns clicked and must reset it to bring the label back, because the button never
 * clears it itself.
 */
@Composable
fun EliqLoadingButton(
  text: String,
  style: ButtonStyle,
  clicked: Boolean,
  onClick: () -> Unit
) {
  // Disabling while clicked blocks repeat taps during loading, since onClick is not invoked on a
  // disabled Button.
  Button(
    onClick = onClick,
    modifier = style.modifier,
    enabled = !clicked,
    shape = style.shape,
    colors = ButtonDefaults.buttonColors(containerColor = style.background),
    elevation = ButtonDefaults.buttonElevation(defaultElevation = style.elevation),
    border = style.border,
  ) {
    // Only one child is shown at a time, so the spinner takes the label's place within the same
    // fixed height.
    if (!clicked)
      Text(
        text = text,
        textAlign = TextAlign.Center,
        style = style.textStyle
      )
    else
      CircularProgressIndicator(
        modifier = Modifier.wrapContentSize(align = Alignment.Center, unbounded = true),
        color =  colorResource(id = R.color.loading)
      )
  }
}

@Composable
@Preview
fun Preview() {
  // Shows both styles stacked at full width for visual comparison.
  Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    EliqLoadingButton(
      text = "Login",
      style = outlineButtonStyle(),
      clicked = false,
      onClick = {}
    )
    EliqButton(
      text = "Login",
      style = roundButtonStyle(),
      onClick = {}
    )
  }
}
