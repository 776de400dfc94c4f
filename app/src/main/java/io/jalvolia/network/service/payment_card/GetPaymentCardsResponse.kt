/*
 * Describes the decoded response that lists payment cards, with capitalized JSON keys mapped to
 * camelCase properties through kotlinx.serialization. Each card nests its type in a wrapper object
 * and may carry a billing address, which is converted into the top-up request's address only when
 * its required parts are present.
 */
package io.jalvolia.network.service.payment_card

import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.PaymentCardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentCardsResponse(
    @SerialName("Data")
    val data: List<Data>
) {

    @Serializable
    data class Data(
        @SerialName("PaymentCardId")
        val id: PaymentCardId,
        @SerialName("ExpiryMonth")
        val expiryMonth: String,
        @SerialName("ExpiryYear")
        val expiryYear: String,
        @SerialName("NickName")
        val nickName: String,
        @SerialName("CardEnding")
        val cardEnding: String,
        @SerialName("IsDefault")
        val isDefault: Boolean,
        @SerialName("CardType")
        val cardType: Type,
        @SerialName("BillingAddress")
        val address: BillingAddress? = null,
    ) {

        /**
         * Wraps the card type because the payload nests it as an object with a single "Type" key
         * rather than a bare value.
         */
        @Serializable
        data class Type(
            @SerialName("Type")
            val type: PaymentCard.Type
        )
    }

    /**
     * Every field defaults to null, so a partial or empty address object still decodes.
     */
    @Serializable
    data class BillingAddress(
        @SerialName("Address1")
        val address1: String? = null,
        @SerialName("Address2")
        val address2: String? = null,
        @SerialName("Address3")
        val address3: String? = null,
        @SerialName("City")
        val city: String? = null,
        @SerialName("PostCode")
        val postCode: String? = null,
    ) : java.io.Serializable {

        /**
         * The elvis returns leave the function early, so any null among address1, city or postCode
         * yields null; for example, a set city with a missing postCode gives null, while address2
         * and address3 may stay null.
         */
        fun toRequestOrNull(): InitTopUpRequest.PaymentData.BillingAddress? {
            return InitTopUpRequest.PaymentData.BillingAddress(
                address1 = address1 ?: return null,
                address2 = address2,
                address3 = address3,
                city = city ?: return null,
                postCode = postCode ?: return null,
            )
        }
    }
}
