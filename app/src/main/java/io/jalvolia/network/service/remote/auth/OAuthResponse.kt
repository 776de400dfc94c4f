package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The web login page to open, and the ticket that completes once the user has logged in there.
 */
data class OAuthResponse(
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("ticket")
    val ticket: Ticket,
)
