/*
 * Describes the serialized body for adding a payment card: top-level client and contact fields
 * wrap a card entry holding nickname, card details and billing address. Billing address and card
 * type reuse the top-up request's types, so both requests share those shapes.
 */
package io.jalvolia.network.service.payment_card

import io.jalvolia.network.service.PaymentCardExpiryDateSerializer
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.PaymentCardExpiryDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only clientId is renamed, to "ClientId"; the other three keys keep their property names.
 */
@Serializable
data class AddPaymentCardRequest(
    @SerialName("ClientId")
    val clientId: Long,
    val cardNumber: String,
    val email: String,
    val addPaymentCard: AddPaymentCard,
) {
    /**
     * merchantContactUrl has a default, so callers may omit it.
     */
    @Serializable
    data class AddPaymentCard(
        @SerialName("Nickname")
        val nick: String,
        @SerialName("CardDetails")
        val cardDetails: CardDetails,
        @SerialName("BillingAddress")
        val billingAddress: InitTopUpRequest.PaymentData.BillingAddress,
        @SerialName("MerchantContactUrl")
        val merchantContactUrl: String = "https://www.merchant.example/"
    ) {

        /**
         * The expiry date is encoded by PaymentCardExpiryDateSerializer, not a generated
         * serializer.
         */
        @Serializable
        data class CardDetails(
            @SerialName("CardType")
            val cardType: InitTopUpRequest.PaymentData.CardDetails.Type,
            @SerialName("NameOnCard")
            val nameOnCard: String,
            @SerialName("ExpiryDate")
            @Serializable(with = PaymentCardExpiryDateSerializer::class)
            val expiryDate: PaymentCardExpiryDate,
            @SerialName("CVV")
            val cvv: String
        )
    }
}
