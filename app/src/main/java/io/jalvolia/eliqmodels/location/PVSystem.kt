package io.jalvolia.eliqmodels.location

/**
 * A PV system of a location; its id is the one the savings endpoint takes. data_from is when its
 * data starts (the date-time string the API sends), if known.
 */
data class PVSystem(
    val id: Int,
    val data_from: String? = null,
)
