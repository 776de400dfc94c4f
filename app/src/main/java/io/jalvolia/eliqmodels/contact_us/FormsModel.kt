package io.jalvolia.eliqmodels.contact_us

/**
 * A contact form offered by the service. Nothing reads its content, so it declares none.
 */
class FormsModel
