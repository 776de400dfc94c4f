package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The body of loginMagicLink: one identifier, or the Custom pair. Gson writes the runtime class,
 * so each subclass sends only its own keys.
 */
sealed class MagicLinkRequestBody {

    data class Email(
        @SerializedName("client_id")
        val clientId: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("identifier")
        val identifier: String,
    ) : MagicLinkRequestBody()

    data class CustomLogin(
        @SerializedName("client_id")
        val clientId: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("custom")
        val custom: Custom,
    ) : MagicLinkRequestBody()
}
