package io.jalvolia.eliqmodels.meters

import kotlinx.serialization.Serializable

/**
 * A problem the service found with a submitted read: its code, the register it concerns, the value
 * entered, how severe it is ("error", "warning") and what is wrong.
 */
@Serializable
data class ValidationError(
    val code: String = "",
    val type: String? = null,
    val input: String? = null,
    val severity: String = "",
    val description: String = "",
)
