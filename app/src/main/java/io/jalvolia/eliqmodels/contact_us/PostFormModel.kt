package io.jalvolia.eliqmodels.contact_us

import kotlinx.serialization.Serializable

/**
 * A filled in contact form: which form, the address to answer and the message.
 */
@Serializable
data class PostFormModel(
    val form_id: Int,
    val email: String,
    val message: String,
)
