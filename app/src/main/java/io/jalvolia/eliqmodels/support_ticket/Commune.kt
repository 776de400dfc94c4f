package io.jalvolia.eliqmodels.support_ticket

import kotlinx.serialization.Serializable

/**
 * The applicant's commune and the communes to choose from.
 */
@Serializable
data class Commune(
    val possible_values: List<Value>,
    val value: Value,
) {
    @Serializable
    data class Value(
        val name: String,
    )
}
