package io.jalvolia.eliqmodels.support_ticket

import kotlinx.serialization.Serializable

/**
 * The kinds of ticket the customer can choose from, by type with their categories, and the one
 * chosen.
 */
@Serializable
data class TicketInfo(
    val possible_types: List<PossibleType>,
    val possible_values: List<RequestValue>,
    var value: RequestValue,
) {
    @Serializable
    data class PossibleType(
        val categories: List<String>,
        val type: String,
    )
}
