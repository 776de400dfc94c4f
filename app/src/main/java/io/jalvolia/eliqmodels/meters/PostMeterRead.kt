package io.jalvolia.eliqmodels.meters

import kotlinx.serialization.Serializable

/**
 * A meter read to submit, for the chosen date. With validate_only the service only checks it.
 */
@Serializable
data class PostMeterRead(
    val validate_only: Boolean,
    val registers: List<PostRegister>,
    val read_date: String? = null,
)
