package io.jalvolia.eliqmodels.login

import kotlinx.serialization.Serializable

/**
 * One JSON Patch operation on a user, e.g. op "replace" at "/language_code".
 */
@Serializable
data class UserPatchRequest(
    val op: String,
    val path: String,
    val value: String,
)
