package io.jalvolia.eliqmodels.location

/**
 * A PV system of a location; its id is the one the savings endpoint takes.
 */
data class PVSystem(
    val id: Int,
)
