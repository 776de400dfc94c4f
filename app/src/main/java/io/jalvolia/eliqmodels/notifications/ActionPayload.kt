package io.jalvolia.eliqmodels.notifications

import io.jalvolia.eliqmodels.TargetType

/**
 * What the button of a custom notification opens, and how.
 */
data class ActionPayload(
    val target: TargetType?,
    val url: String?,
)
