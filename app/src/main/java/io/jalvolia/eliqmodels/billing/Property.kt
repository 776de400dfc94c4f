package io.jalvolia.eliqmodels.billing

/**
 * A named value of a payment method.
 */
data class Property(
    val name: String,
    val value: String,
)
