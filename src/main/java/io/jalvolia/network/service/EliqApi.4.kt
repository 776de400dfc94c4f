package io.jalvolia.network.service

import io.jalvolia.network.service.top_up.InitTopUpRequest
import java.util.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface EliqApi {
    /**
     * The fields are read from a top-level "data" object in the response.
     */
    @Serializable
    class CheckTicketStatusResponse(private val data: Data) {
        /**
         * Every field defaults to null, so keys missing from the JSON decode as null instead of
         * failing. Currency needs CurrencySerializer because java.util.Currency has no built-in
         * serializer.
         */
        @Serializable
        data class Data(
            @SerialName("eliq3dSecureUrl") val confirmWebUrl: String? = null,
            @SerialName("Amount") val amount: Double? = null,
            @Serializable(with = CurrencySerializer::class)
            @SerialName("Currency") val currency: Currency? = null,
            @SerialName("MaskedCardNumber") val cardEnding: String? = null,
            @SerialName("ExtraData") val extraData: ExtraData? = null,
            @SerialName("AccountReference") val accountReference: String? = null,
            @SerialName("AccountType") val accountType: InitTopUpRequest.PaymentData.TopUpFuel? = null,
            @SerialName("Message") val message: String? = null
        )
    }

    companion object {
        const val tokenPath = "authentication/oauth/token"
    }
}
