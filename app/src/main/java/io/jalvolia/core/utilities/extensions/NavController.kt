package io.jalvolia.core.utilities.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * A repeated tap after the destination has already changed does nothing instead of crashing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    try {
        this.navigate(directions)
    } catch (e: IllegalArgumentException) {
        // Action is not reachable from the current destination; ignore it
    }
}
