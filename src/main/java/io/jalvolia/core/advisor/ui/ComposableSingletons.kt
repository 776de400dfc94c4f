/*
 * Holds fixed composable lambdas that render the advisor card and its no-data state with hardcoded
 * texts, and with listeners that do nothing or only log.
 */
package io.jalvolia.core.advisor.ui

import androidx.compose.runtime.Composable
import io.jalvolia.core.advisor.listener.AdvisorCardListener
import timber.log.Timber

object ComposableSingletons {
  internal object EnergyAdvisorCardComposeKt {
    /**
     * Both click callbacks are empty lambdas, so taps in this view have no effect.
     */
    internal val advisorViewLambda: @Composable () -> Unit = {
      AdvisorView(
        cardTexts = linkedMapOf("new_tips_for_you" to "New tip for you!", "view_new_tips" to "View new tips"),
        advisorTitleText = "Lower your temperature",
        advisorDescriptionText = "Save up to 78\u20ac a year",
        advisorCardListener = {  },
        viewTipsClicked = {  },
      )
    }

    internal val advisorNoDataViewLambda: @Composable () -> Unit = {
      AdvisorNoDataView(
        cardTexts = linkedMapOf(
            "no_tips_available" to "No tips found",
            "no_tips_available_check_back_later" to "Please check back at a later time foe tips on how to be more energy efficient!"
            ),
        advisorCardListener = object : AdvisorCardListener {
            // Only writes a debug log, and the advice argument is ignored.
            override fun onAdvisorClicked(advice: String?) {
                Timber.d("Advisor card clicked")
            }
        }
        )
    }
  }
}
