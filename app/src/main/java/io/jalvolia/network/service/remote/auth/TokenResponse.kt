package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The answer of the token endpoint, for a ticket and for a refresh alike.
 */
data class TokenResponse(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("token")
    val token: Token,
) {
    /**
     * refreshTokenExpiresIn is in seconds from now; it may be missing.
     */
    data class Token(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("refresh_token")
        val refreshToken: String,
        @SerializedName("refresh_token_expires_in")
        val refreshTokenExpiresIn: Long?,
    )
}
