package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * A car maker the user can connect a vehicle from.
 */
data class AvailableVendorsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
