/*
 * Serializable request body for looking up payment cards; clientId is written under the key
 * ClientId, while email keeps its property name.
 */
package io.jalvolia.network.service.payment_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentCardsRequest(
    @SerialName("ClientId") val clientId: Long,
    val email: String
)
