package io.jalvolia.eliqmodels.billing

/**
 * A payment method of a billing account. Fields follow the service's keys in alphabetical order,
 * which is the order callers construct it in.
 */
data class PaymentMethod(
    val id: String,
    val is_active: Boolean,
    val is_default: Boolean,
    val is_expired: Boolean,
    val name: String,
    val properties: List<Property>,
    val type: String,
)
