/*
 * Shared composable lambdas: one draws WaveLoading, one draws a LinearLoadingIndicator fixed at
 * 0.4 progress, and the rest draw nothing.
 */
package io.jalvolia.core.ui_components.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoading {
  val waveLoadingLambda: @Composable () -> Unit =
    {
      WaveLoading()
    }

  val linearLoadingIndicatorLambda: @Composable () -> Unit =
    {
      LinearLoadingIndicator(progress = 0.4f)
    }

  /**
   * These five lambdas have empty bodies, so invoking any of them composes no UI.
   */
  val emptyLoadingLambda112: @Composable () -> Unit =
    {
    }

  val emptyLoadingLambda120: @Composable () -> Unit =
    {
    }

  val emptyLoadingLambda128: @Composable () -> Unit =
    {
    }

  val emptyLoadingLambda136: @Composable () -> Unit =
    {
    }

  val emptyLoadingLambda144: @Composable () -> Unit =
    {
    }
}
