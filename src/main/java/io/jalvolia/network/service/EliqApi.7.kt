package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Nested types of the EliqApi interface for the user registration lookup, the home profile
// completion value and the maintenance window with its content entries.
interface EliqApi {

    companion object {
        /**
         * Being const lets annotation arguments use this path.
         */
        const val tokenPath = "authentication/oauth/token"
    }

    /**
     * Without SerialName, the JSON key must match the property name exactly.
     */
    @Serializable
    data class GetUserInfoResponse(
        val isUserRegistered: Boolean,
    )

    /**
     * Gson's SerializedName, not kotlinx, maps the snake_case key here, so only a Gson parser
     * reads this type correctly.
     */
    data class HomeProfileCompletion(
        @SerializedName("home_profile_completion")
        val homeProfileCompletion: Int,
    )

    @Serializable
    data class MaintenanceWindow(
        @Serializable(with = ZonedDateTimeSerializer::class)
        @SerialName("maintenance_start_utc")
        val start: ZonedDateTime,
        @Serializable(with = ZonedDateTimeSerializer::class)
        @SerialName("maintenance_end_utc")
        val end: ZonedDateTime,
        val content: List<Content>,
    ) {
        @Serializable
        data class Content(
            @SerialName("content_text")
            val text: String,
        )
    }

}
