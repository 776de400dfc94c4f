/*
 * Several locations open the main location selector only when no main location is set. Otherwise
 * the home profile is observed with a HomeProfileWizardObserver. An empty array does nothing.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun TabBarActivity.handleHomeProfileWizard(
    locations: Array<Location>,
    scope: CoroutineScope
) {
    if (locations.isNotEmpty()) {
        if (locations.size > 1 && hasNoMainLocation()) {
            showMainLocationSelector()
        } else {
            mainViewModel.homeProfile.observe(this, HomeProfileWizardObserver(this))
        }
        scope.cancel()
    }
}
