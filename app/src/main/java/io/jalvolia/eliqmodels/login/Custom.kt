package io.jalvolia.eliqmodels.login

import kotlinx.serialization.Serializable

/**
 * The client specific fields of a user; ext is a customer number. Room keeps it in the user's row.
 */
@Serializable
data class Custom(
    val ext: String? = null,
)
