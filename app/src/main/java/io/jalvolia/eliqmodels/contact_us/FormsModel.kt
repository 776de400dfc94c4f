package io.jalvolia.eliqmodels.contact_us

/**
 * A contact form offered by the service: its id and the subject it is for.
 */
data class FormsModel(
    val id: Int,
    val title: String,
)
