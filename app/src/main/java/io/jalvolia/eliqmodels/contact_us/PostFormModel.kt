package io.jalvolia.eliqmodels.contact_us

import kotlinx.serialization.Serializable

/**
 * A filled in contact form. No caller builds one with content, so it declares none.
 */
@Serializable
class PostFormModel
