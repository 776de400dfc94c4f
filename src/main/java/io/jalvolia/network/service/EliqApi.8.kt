package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.utils.MeterPan
import io.jalvolia.utils.PaymentCardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Nested model types for meters, notification settings and the request bodies.
interface EliqApi {
    companion object {
        const val tokenPath = "authentication/oauth/token"
    }

    data class Meter(
        val id: LocationJson.Meter.Id,
        val fuel: FuelType,
        val custom: Custom,
        val model: String
    ) {
        /**
         * The "PAN" key mapping is a Gson annotation, so it only applies when Gson parses this
         * type.
         */
        data class Custom(
            @SerializedName("PAN") val pan: MeterPan
        )

        /**
         * Matches "DCC" anywhere in model, case-sensitively, so "dcc" does not count.
         */
        fun isDcc() = model.contains("DCC")
    }

    data class NotificationSettingSimple(
        val type: NotificationCategories,
        val enabled: Boolean
    )

    @Serializable
    data class RegisterUserRequest(
        val clientId: Long,
        val userId: Int,
    )

    /**
     * Only clientId is renamed on the wire, to "ClientId"; cardId and email keep their property
     * names.
     */
    @Serializable
    data class PaymentCardActionRequest(
        @SerialName("ClientId") val clientId: Long,
        val cardId: PaymentCardId,
        val email: String,
    )

}
