/*
 * Holds the payment link, which is null when none is given.
 */
package io.jalvolia.eliqmodels.billing

data class PaymentUrlModel(
    val link: String?
)
