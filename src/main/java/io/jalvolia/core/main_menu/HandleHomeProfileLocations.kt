/*
 * Routes by location count: several locations open the main location selector, and one starts the
 * home profile wizard observer. An empty array leaves the scope running.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun TabBarActivity.handleHomeProfileLocations(
    locations: Array<Location>,
    scope: CoroutineScope
) {
    if (locations.isNotEmpty()) {
        if (locations.size > 1) {
            showMainLocationSelector()
        } else //There is only 1 location
        {
            observeHomeProfileWizard()
        }
        scope.cancel()
    }
}
