package io.jalvolia.eliqmodels.breakdown

/**
 * The part of the consumption one category (a home profile key) stands for, as a value in the
 * response's unit and as a percentage of the total.
 */
data class Breakdown(
    val category: String,
    val value: Double,
    val percentage: Double,
)
