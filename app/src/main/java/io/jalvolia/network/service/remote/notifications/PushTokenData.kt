package io.jalvolia.network.service.remote.notifications

import com.google.gson.annotations.SerializedName

/**
 * Registers this device's push token for the user: the Firebase token, the device id the token
 * calls also send, and the app's package name.
 */
data class PushTokenData(
    @SerializedName("push_token")
    val pushToken: String,
    @SerializedName("device_uuid")
    val deviceUuid: String,
    @SerializedName("app_id")
    val appId: String,
)
