/*
 * Models why locations could not be loaded: none exist, or another failure reason.
 */
package io.jalvolia.core.main_menu.ui.home.model

import io.jalvolia.network.service.FailureReason

sealed interface LocationFailure {
    data object NoLocations : LocationFailure
    data class Other(val reason: FailureReason) : LocationFailure
}
