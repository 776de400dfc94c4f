package io.jalvolia.core.main_menu.ui.settings.home_profile

import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.home_profile.Property

/** Taps on the home profile's rows: a property, one yearly estimate, or the estimates as a whole. */
interface OnListItemInteractionListener {
    fun onListItemInteraction(item: Property)
    fun onEstimateInteraction(item: Estimate)
    fun onEstimateListInteraction(item: List<Estimate>)
}
