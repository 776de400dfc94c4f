package io.jalvolia.eliqmodels.billing

import kotlinx.serialization.Serializable

/**
 * The "billing_details" object of a billing account, kept in Room as Gson text. Nothing reads its
 * content, so it declares none.
 */
@Serializable
class BillingDetails
