package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName
import io.jalvolia.network.service.remote.auth.Ticket

/**
 * The vendor's login page and the ticket that completes when the vehicle is connected.
 */
data class VendorAuthUrlResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("ticket")
    val ticket: Ticket,
)
