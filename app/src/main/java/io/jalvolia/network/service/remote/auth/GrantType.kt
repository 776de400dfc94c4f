package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The grant_type query value of the token endpoint; EnumConverterFactory sends the
 * SerializedName.
 */
enum class GrantType {
    @SerializedName("ticket")
    TICKET,

    @SerializedName("refresh_token")
    REFRESH_TOKEN,
}
