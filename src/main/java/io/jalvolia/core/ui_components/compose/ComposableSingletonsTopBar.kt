/*
 * A single shared composable lambda draws the arrow_left drawable as a Material3 Icon, with its
 * content description read from the not_implemented string resource.
 */
package io.jalvolia.core.ui_components.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.jalvolia.core.R

internal object ComposableSingletonsTopBar {
  val navigationIconLambda: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(id = R.drawable.arrow_left),
        contentDescription = stringResource(R.string.not_implemented),
      )
    }
}
