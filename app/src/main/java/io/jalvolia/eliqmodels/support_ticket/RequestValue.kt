package io.jalvolia.eliqmodels.support_ticket

import kotlinx.serialization.Serializable

/**
 * One kind of claim or request (type "claim" or "request", in a category), and, as the ticket's
 * value, the one the customer chose with the description written. is_charge marks kinds that
 * may be charged for.
 */
@Serializable
data class RequestValue(
    var category: String,
    var code: String,
    var description: String,
    var is_charge: Boolean,
    var name: String,
    var type: String,
)
