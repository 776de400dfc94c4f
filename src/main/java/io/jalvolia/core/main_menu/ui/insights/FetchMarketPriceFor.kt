/*
 * Runs loadMarketPrice for the location and resolution through onIO; nothing is returned to the
 * caller.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location

private fun UsageViewModel.fetchMarketPriceFor(
    location: Location,
    resolution: Resolution
) {
    onIO {
        loadMarketPrice(location, resolution)
    }
}
