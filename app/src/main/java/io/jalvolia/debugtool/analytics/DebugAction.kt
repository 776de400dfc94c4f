package io.jalvolia.debugtool.analytics

/**
 * One row of a debug list screen, as the holders build it.
 */
data class DebugAction(
    val timestampMillis: Long,
    val shortTitle: String,
    val description: String,
    val fullTitle: String,
    val payload: String,
)
