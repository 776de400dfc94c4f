package io.jalvolia.network.service.remote.notifications

import com.google.gson.annotations.SerializedName

/**
 * Tells the API that this device logged out, so it stops pushing to its token.
 */
data class LogoutData(
    @SerializedName("device_uuid")
    val deviceUuid: String,
)
