/*
 * Provides the shared text styles and text composables for the UI, and converts Android Spanned
 * text into a Compose AnnotatedString. The style functions read colour and dimension resources, so
 * they can only be called during composition. Each one wraps a TextStyle and a line limit in a
 * ComposeTextStyle. ComposeTextView treats its string as HTML: it parses it with fromHtml, maps
 * the resulting spans through toAnnotatedString, then applies the style's line limit with
 * ellipsis. The previews at the end render each style inside EliqComposeTheme.
 */
package io.jalvolia.core.ui_components.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme
import io.jalvolia.core.ui_components.compose.theme.eliqFontFamily
import io.jalvolia.core.utilities.extensions.fromHtml

/**
 * Bold text at the tvHeading2Size dimen. maxLines defaults to 1, so a long heading shown through
 * ComposeTextView is cut to one line with an ellipsis.
 */
@Composable
fun cardHeadingTextStyle(maxLines: Int = 1) = ComposeTextStyle(
    maxLines = maxLines, textStyle = TextStyle(
        color = colorResource(id = R.color.darkPrimaryText),
        fontSize = dimensionResource(id = R.dimen.tvHeading2Size).value.sp,
        fontFamily = eliqFontFamily,
        fontWeight = FontWeight.Bold,
    )
)

/**
 * Takes no maxLines, so the line limit is whatever ComposeTextStyle uses by default. It uses the
 * smaller tvHeading3Size dimen with semibold weight.
 */
@Composable
fun mediumCardHeadingTextStyle() = ComposeTextStyle(
    textStyle = TextStyle(
        color = colorResource(id = R.color.darkPrimaryText),
        fontSize = dimensionResource(id = R.dimen.tvHeading3Size).value.sp,
        fontFamily = eliqFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal
    )
)

/**
 * Same colour, size and weight as cardHeadingTextStyle, but the line limit cannot be set by the
 * caller.
 */
@Composable
fun topBarTextStyle() = ComposeTextStyle(
    textStyle = TextStyle(
        color = colorResource(id = R.color.darkPrimaryText),
        fontSize = dimensionResource(id = R.dimen.tvHeading2Size).value.sp,
        fontFamily = eliqFontFamily,
        fontWeight = FontWeight.Bold
    )
)

/**
 * Each null argument falls back to a resource: textColor to darkPrimaryText, and textSize to
 * tvBodyRegularSize. The size keeps its number and only changes unit, so 14.dp becomes 14.sp and
 * then follows the user's font scale.
 */
@Composable
fun regularBoldTextStyle(maxLines: Int = 1, textColor: Color? = null, textSize: Dp? = null) =
    ComposeTextStyle(
        maxLines = maxLines, textStyle = TextStyle(
            color = textColor ?: colorResource(id = R.color.darkPrimaryText),
            fontSize = textSize?.value?.sp
                ?: dimensionResource(id = R.dimen.tvBodyRegularSize).value.sp,
            fontFamily = eliqFontFamily,
            fontWeight = FontWeight.SemiBold
        )
    )

/**
 * Same fallbacks as regularBoldTextStyle. Only the weight differs, Normal instead of SemiBold.
 */
@Composable
fun regularTextStyle(maxLines: Int = 1, textColor: Color? = null, textSize: Dp? = null) =
    ComposeTextStyle(
        maxLines = maxLines, textStyle = TextStyle(
            color = textColor ?: colorResource(id = R.color.darkPrimaryText),
            fontSize = textSize?.value?.sp
                ?: dimensionResource(id = R.dimen.tvBodyRegularSize).value.sp,
            fontFamily = eliqFontFamily,
            fontWeight = FontWeight.Normal
        )
    )

/**
 * Same as regularTextStyle, except that a null textSize falls back to tvBodySmallSize.
 */
@Composable
fun smallTextStyle(maxLines: Int = 1, textColor: Color? = null, textSize: Dp? = null) =
    ComposeTextStyle(
        maxLines = maxLines, textStyle = TextStyle(
            color = textColor ?: colorResource(id = R.color.darkPrimaryText),
            fontSize = textSize?.value?.sp
                ?: dimensionResource(id = R.dimen.tvBodySmallSize).value.sp,
            fontFamily = eliqFontFamily,
            fontWeight = FontWeight.Normal
        )
    )

/**
 * Alignment defaults to Center, so callers that need start-aligned text must pass textAlign
 * explicitly.
 */
@Composable
fun ComposeTextView(
    text: String,
    textStyle: ComposeTextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    // Text past maxLines is dropped and the last visible line ends in an ellipsis. With the
    // default limit of 1, a two-line paragraph shows as one truncated line.
    Text(
        text = fromHtml(text).toAnnotatedString(),
        fontWeight = textStyle.textStyle.fontWeight,
        textAlign = textAlign,
        modifier = modifier,
        maxLines = textStyle.maxLines,
        overflow = TextOverflow.Ellipsis,
        style = textStyle.textStyle
    )
}

/**
 * The text is wrapped in a plain AnnotatedString with no annotations, so the offset given to
 * onClick only tells where the tap landed, not which link.
 */
@Deprecated(message = "Use the composable built from the text button.", replaceWith = ReplaceWith("EliqTextButton(modifier, text, onClick)"))
@Composable
fun ComposeClickableText(modifier: Modifier = Modifier, text: String, onClick: (Int) -> Unit) {

    // ClickableText passes the character offset of the tap to onClick.
    ClickableText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = TextStyle(
            color = colorResource(id = R.color.linkButtonText),
            fontSize = dimensionResource(id = R.dimen.tvLinkSize).value.sp,
            fontFamily = eliqFontFamily,
            fontWeight = FontWeight.Bold,
        ),
        onClick = onClick
    )
}

/**
 * Uses the same link colour, size and bold weight as ComposeClickableText, but the label is shown
 * as a plain string, not parsed as HTML.
 */
@Composable
fun EliqTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // onClick takes no offset here, unlike ComposeClickableText, so it fires for a tap anywhere on
    // the button.
    TextButton(onClick = onClick, modifier = modifier) {
        // No maxLines is set, so a long label wraps over several lines inside the button.
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(id = R.color.linkButtonText),
                fontSize = dimensionResource(id = R.dimen.tvLinkSize).value.sp,
                fontFamily = eliqFontFamily,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Converts the spanned text into an [AnnotatedString], keeping URL, color, style,
 * underline and strikethrough spans. URLs are also added as "url" string annotations.
 */
@Composable
fun Spanned.toAnnotatedString(
    urlSpanStyle: SpanStyle = SpanStyle(
        color = colorResource(id = R.color.linkButtonText),
        textDecoration = TextDecoration.Underline
    ),
    colorMapping: Map<Color, Color> = emptyMap()
): AnnotatedString = buildAnnotatedString {
    // The plain text is appended first and unchanged, so each span's start and end in the Spanned
    // are also valid character offsets in the AnnotatedString built here.
    append(this@toAnnotatedString.toString())
    // getSpans over the whole length returns every span that overlaps the text; on empty text all
    // five arrays are empty and only the plain text is kept.
    val urlSpans = getSpans(0, length, URLSpan::class.java)
    val styleSpans = getSpans(0, length, StyleSpan::class.java)
    val foregroundColorSpan = getSpans(0, length, ForegroundColorSpan::class.java)
    val underLineSpans = getSpans(0, length, UnderlineSpan::class.java)
    val strikeSpans = getSpans(0, length, StrikethroughSpan::class.java)

    // Styles are added in a fixed order: links, colours, typeface styles, underline,
    // strikethrough. Where ranges overlap, a later style replaces an earlier one for the same
    // attribute. For example, a ForegroundColorSpan inside a link replaces the link colour.
    urlSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(urlSpanStyle, start, end)
        // Besides the link style, the URL is stored under the tag "url" over the same range, so a
        // click handler can find it by offset with that tag.
        addStringAnnotation(
            tag = "url", annotation = span.url, start = start, end = end
        )
    }

    // The lookup key is the span's exact ARGB value, so a mapping applies only when the colour
    // matches bit for bit. Otherwise the span's own colour is used, and with the default empty map
    // every colour is kept.
    foregroundColorSpan.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(
            SpanStyle(
                color = colorMapping[Color(span.foregroundColor)] ?: Color(span.foregroundColor)
            ), start, end
        )
    }

    styleSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // This when has no else branch, so a StyleSpan whose style is none of the three below adds
        // no style.
        when (span.style) {
            Typeface.BOLD -> addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                ), start, end
            )

            Typeface.ITALIC -> addStyle(
                SpanStyle(
                    fontStyle = FontStyle.Italic
                ), start, end
            )

            // BOLD_ITALIC sets weight and style in one SpanStyle. This matches what separate BOLD
            // and ITALIC spans over the same range would give.
            Typeface.BOLD_ITALIC -> addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic
                ), start, end
            )
        }
    }
    // This underline also replaces any earlier text decoration on the same range.
    underLineSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline
            ), start, end
        )
    }
    // Added last, so on a range that also has an underline (from an UnderlineSpan or a link), the
    // line-through replaces the underline rather than adding to it.
    strikeSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(
            SpanStyle(
                textDecoration = TextDecoration.LineThrough
            ), start, end
        )
    }
}

/**
 * Each preview wraps its sample in EliqComposeTheme and Surface so the sample is drawn inside the
 * app theme.
 */
@Preview
@Composable
fun RegularTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                // Passing 1 gives the same result as the default maxLines.
                ComposeTextView("Hello World", regularTextStyle(1))
            }
        }
    }
}

@Preview
@Composable
fun RegularBoldTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                ComposeTextView("Hello World", regularBoldTextStyle())
            }
        }
    }
}

@Preview
@Composable
fun SmallTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                ComposeTextView("Hello World", smallTextStyle())
            }
        }
    }
}

@Preview
@Composable
fun CardHeadingTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                ComposeTextView("Hello World", cardHeadingTextStyle())
            }
        }
    }
}

@Preview
@Composable
fun MediumCardHeadingTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                ComposeTextView("Hello World", mediumCardHeadingTextStyle())
            }
        }
    }
}

@Preview
@Composable
fun TopbarTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                ComposeTextView("Hello World", topBarTextStyle())
            }
        }
    }
}

@Preview
@Composable
fun ClickableTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                // The empty lambda ignores the tap offset, so tapping does nothing in this
                // preview.
                ComposeClickableText(text = "Click me") {}
            }
        }
    }
}

@Preview
@Composable
fun HtmlTextPreview() {
    EliqComposeTheme {
        Surface {
            Column {
                // The markup is passed as is to show fromHtml turning it into bold text, and a
                // limit of 2 lines is allowed.
                ComposeTextView("<b>Hello World</b>", regularTextStyle(2))
            }
        }
    }
}
