package io.jalvolia.eliqmodels.billing

/**
 * How bills reach the customer. NONE stands for any value the service sends that is neither.
 */
enum class BillDeliveryType {
    DIGITAL,
    PAPER,
    NONE,
}

/**
 * DIGITAL is sent as "email", not as its own name.
 */
fun BillDeliveryType.toRemote() = when (this) {
    BillDeliveryType.DIGITAL -> "email"
    BillDeliveryType.PAPER -> "paper"
    BillDeliveryType.NONE -> ""
}
