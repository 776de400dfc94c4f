package io.jalvolia.eliqmodels.billing

/**
 * DIGITAL is sent as "email", not as its own name.
 */
fun BillDeliveryType.toRemote() = when (this) {
    BillDeliveryType.DIGITAL -> "email"
    BillDeliveryType.PAPER -> "paper"
    BillDeliveryType.NONE -> ""
}
