package io.jalvolia.eliqmodels.common

import kotlinx.serialization.Serializable

/**
 * An authentication ticket. status is e.g. "completed" or "error"; an error may carry its code in
 * payload.
 */
@Serializable
data class Ticket(
    val id: String,
    val status: String,
    val payload: ErrorCode? = null,
)
