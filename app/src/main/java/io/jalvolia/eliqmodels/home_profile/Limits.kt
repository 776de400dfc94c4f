package io.jalvolia.eliqmodels.home_profile

import java.io.Serializable

/**
 * The range and step of a numeric home profile answer.
 */
data class Limits(
    val max: Double,
    val min: Double,
    val step: Double,
) : Serializable
