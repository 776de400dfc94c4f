package io.jalvolia.eliqmodels.consumption

/**
 * What a PV system saved over the requested period, in money.
 */
data class PVSavingsData(
    val monetary_value: Double,
)
