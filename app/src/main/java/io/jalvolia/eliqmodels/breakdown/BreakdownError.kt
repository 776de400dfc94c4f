package io.jalvolia.eliqmodels.breakdown

/**
 * Why no breakdown could be had, with the service's description when there is one.
 */
data class BreakdownError(
    val code: BreakdownErrorCode,
    val description: String?,
)
