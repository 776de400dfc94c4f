package io.jalvolia.eliqmodels.home_profile

import java.io.Serializable

/**
 * One answer a home profile question offers: the value sent back, and its display name.
 */
data class PossibleValue(
    val name: String,
    val value: String,
) : Serializable
