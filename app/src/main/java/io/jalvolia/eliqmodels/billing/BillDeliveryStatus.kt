package io.jalvolia.eliqmodels.billing

/**
 * The bill delivery settings of a billing account: the chosen type, the address digital bills go
 * to, and the address the service suggests.
 */
data class BillDeliveryStatus(
    val billingType: BillDeliveryType,
    val email: String?,
    val suggestedEmail: String?,
)
