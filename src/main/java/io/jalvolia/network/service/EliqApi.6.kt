package io.jalvolia.network.service

import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface EliqApi {

    companion object {
        const val tokenPath = "authentication/oauth/token"
    }

    /**
     * The response nests the meter list under two "Data" keys, as {"Data": {"Data": [ ... ]}}.
     */
    @Serializable
    data class GetPaypointAccountsResponse(@SerialName("Data") val data: Data) {

        @Serializable
        data class Data(@SerialName("Data") val data: List<Meter>) {

            /**
             * The account number is decoded as a MeterPan, and the product is decoded as a top-up
             * fuel.
             */
            @Serializable
            data class Meter(
                @SerialName("CustomerAccountNumber") val number: MeterPan,
                @SerialName("Product") val fuel: InitTopUpRequest.PaymentData.TopUpFuel,
            )
        }
    }
}
