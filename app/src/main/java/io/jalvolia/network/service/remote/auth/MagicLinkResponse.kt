package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The ticket of a magic-link login and the address the link was mailed to.
 */
data class MagicLinkResponse(
    @SerializedName("ticket")
    val ticket: Ticket,
    @SerializedName("email")
    val email: String,
)
