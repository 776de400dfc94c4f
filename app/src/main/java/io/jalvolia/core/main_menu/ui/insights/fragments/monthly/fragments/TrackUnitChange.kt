/*
 * Turns each unit emitted by the flow into an InsightsUnitToggled event for the fragment's screen
 * and tracks it. trackableScreen must be non-null whenever a unit arrives, or the !! throws.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.jalvolia.analytics.events.InsightsUnitToggled
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tracks an analytics event each time the selected consumption unit changes.
 */
fun BaseFragment.trackUnitChange(unitFlow: Flow<ConsumptionUnit>) {
    lifecycleScope.launch {
        // Collection runs only while the fragment is at least STARTED and restarts on each return
        // to that state.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            unitFlow
                .map { unit ->
                    InsightsUnitToggled(trackableScreen!!, unit.remoteName)
                }
                .collectLatest { toggled ->
                    trackEvent(toggled)
                }
        }
    }
}
