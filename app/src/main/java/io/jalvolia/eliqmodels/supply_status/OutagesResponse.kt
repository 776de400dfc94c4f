package io.jalvolia.eliqmodels.supply_status

import kotlinx.serialization.Serializable

/**
 * The supply status (outages) of a billing account. Nothing reads its content yet, so it declares
 * none.
 */
@Serializable
class OutagesResponse
