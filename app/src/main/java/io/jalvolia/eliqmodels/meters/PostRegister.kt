package io.jalvolia.eliqmodels.meters

import kotlinx.serialization.Serializable

/**
 * The read of one register of a meter; type names the register (e.g. "day", "night",
 * "standard").
 */
@Serializable
data class PostRegister(
    val type: String,
    val value: String,
) {
    /**
     * The register's name from the submit-meter-read texts ("<type>_register_read"), or the type
     * itself when there is no such text.
     */
    fun getTitle(translation: Map<String, String>): String =
        translation["${type}_register_read"] ?: type
}
