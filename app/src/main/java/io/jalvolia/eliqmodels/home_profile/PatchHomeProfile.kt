package io.jalvolia.eliqmodels.home_profile

/**
 * One JSON Patch operation on a home profile, e.g. op "replace" at "properties/<key>".
 */
data class PatchHomeProfile(
    val op: String,
    val path: String,
    val value: Any?,
)
