package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Currency

interface EliqApi {

    @Serializable
    class AddPaypointAccountRequest {

        /**
         * The JSON keys are PascalCase; renaming a property leaves its key unchanged.
         */
        @Serializable
        data class UserAccount(
            @SerialName("CustomerAccountNumber")
            val customerAccountNumber: MeterPan,
            @SerialName("Product")
            val product: InitTopUpRequest.PaymentData.TopUpFuel,
            @SerialName("Nickname")
            val nickname: String,
        )
    }

    enum class BalanceTriggeredBy {
        /**
         * These names come from Gson's annotation, so they apply only when Gson writes the enum;
         * kotlinx.serialization ignores them.
         */
        @SerializedName("refresh_button")
        RefreshButton,

        @SerializedName("first_daily_balance_viewed")
        FirstDailyBalanceViewed,

        @SerializedName("app_launch")
        AppLaunch,

        @SerializedName("top_up")
        TopUp,

        @SerializedName("notification")
        Notification,
    }

    /**
     * Gson writes barcode under the card_content key.
     */
    data class BarcodeBody(
        @SerializedName("card_content")
        val barcode: String,
    )

    @Serializable
    data class CheckTicketStatusResponse(
        val status: Status,
        val data: Data? = null,
    ) {
        /**
         * Every field defaults to null, so keys missing from the response decode as null instead
         * of failing.
         */
        @Serializable
        class Data {
            private val confirmWebUrl: String? = null
            private val amount: Double? = null
            private val currency: Currency? = null
            private val cardEnding: String? = null
            private val extraData: ExtraData? = null
            private val accountReference: String? = null
            private val accountType: InitTopUpRequest.PaymentData.TopUpFuel? = null
            private val message: String? = null
        }
    }

    companion object {
        const val tokenPath = "authentication/oauth/token"
    }
}
