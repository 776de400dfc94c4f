/*
 * Refetches the home locations only when the connection status is OK; any other status does
 * nothing.
 */
package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus

@Suppress("NOTHING_TO_INLINE")
internal inline fun HomeFragment.handleLocationConnectionStatus(
    status: LocationConnectionStatus
) {
    when (status) {
        LocationConnectionStatus.OK -> {
            homeViewModel.fetchLocations()
        }

        else -> Unit
    }
}
