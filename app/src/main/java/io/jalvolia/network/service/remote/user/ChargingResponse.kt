package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * commandVerified is true once the vehicle confirmed the start or stop command.
 */
data class ChargingResponse(
    @SerializedName("command_verified")
    val commandVerified: Boolean,
)
