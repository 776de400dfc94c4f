/*
 * Holds fixed composable lambdas, each drawing one sample string through ComposeTextView with a
 * matching text style, or through EliqTextButton. Because they are vals in an object, each lambda
 * is built once and the same instance is reused wherever it is referenced.
 */
package io.jalvolia.core.ui_components.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsComposeText {
  val regularTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Regular text",
      textStyle = regularTextStyle(),
    )
  }

  val regularBoldTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Regular bold text",
      textStyle = regularBoldTextStyle(),
    )
  }

  val smallTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Small text",
      textStyle = smallTextStyle(),
    )
  }

  val cardHeadingTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Card heading text",
      textStyle = cardHeadingTextStyle(),
    )
  }

  val mediumCardHeadingTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Medium card heading text",
      textStyle = mediumCardHeadingTextStyle(),
    )
  }

  val topBarTextLambda: @Composable () -> Unit = {
    ComposeTextView(
      text = "Topbar text",
      textStyle = topBarTextStyle(),
    )
  }

  /**
   * The onClick handler is an empty lambda, so tapping this button runs no action.
   */
  val clickableTextButtonLambda: @Composable () -> Unit =
    {
      EliqTextButton(
        text = "Clickable text",
        onClick = { },
      )
    }

  /**
   * The text holds an HTML anchor followed by plain text and uses the regular style; how the
   * markup is shown is left to ComposeTextView.
   */
  val htmlTextLambda: @Composable () -> Unit =
    {
      ComposeTextView(
        text = "<a href=\"https://vendor.example/\">Click here</a> HTML text",
        textStyle = regularTextStyle(),
      )
    }
}
