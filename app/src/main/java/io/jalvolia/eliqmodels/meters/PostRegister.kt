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
)
