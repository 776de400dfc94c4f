package io.jalvolia.eliqmodels.translation

/**
 * Texts of the maintenance screen (group maintenance); period holds {{from}} and {{to}}. A key
 * missing from the JSON leaves its text "".
 */
data class Maintenance(
    val body: String = "",
    val period: String = "",
)
