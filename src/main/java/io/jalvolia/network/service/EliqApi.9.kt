package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Request and response models for SMS login, unread notification counts,
// SMS code verification and web links.
interface EliqApi {

    companion object {
        internal const val tokenPath = "authentication/oauth/token"
    }

    @Serializable
    data class SmsLoginRequest(
        @SerialName("client_id") val clientId: Long,
        @SerialName("phone_number") val phoneNumber: String,
    )

    @Serializable
    data class SmsLoginResponse(
        @SerialName("id") val ticketId: String,
        val status: Status? = null,
    ) {

        @Serializable
        enum class Status {
            @SerialName("login_not_supported_traditional") LoginNotSupportedTraditional,
        }
    }

    /**
     * Gson's SerializedName applies only when Gson handles this type, unlike the kotlinx
     * SerialName models above.
     */
    data class VerifySmsCodeRequest(
        @SerializedName("ticket_id") val ticketId: String,
        @SerializedName("pincode") val code: String,
    )

    data class VerifySmsCodeResponse(
        val status: Status?,
    ) {

        /**
         * Gson yields null for a missing or unrecognised status string, hence the nullable field.
         */
        enum class Status {
            @SerializedName("completed") Completed,
            @SerializedName("error") Error,
        }

    }

    data class UnreadNotificationCountResponse(
        val unread: Int,
    )

    data class WebLinkResponse(
        val url: String,
    )

}
