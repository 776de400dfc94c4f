package io.jalvolia.eliqmodels.common

import kotlinx.serialization.Serializable

/**
 * The payload of a ticket that ended in an error.
 */
@Serializable
data class ErrorCode(
    val error_code: String? = null,
)
