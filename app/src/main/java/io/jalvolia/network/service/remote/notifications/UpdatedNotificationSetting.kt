package io.jalvolia.network.service.remote.notifications

import com.google.gson.annotations.SerializedName

/**
 * The setting as stored after putUserNotificationSettings.
 */
data class UpdatedNotificationSetting(
    @SerializedName("type")
    val type: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("mute_email")
    val mute_email: Boolean,
    @SerializedName("mute_push")
    val mute_push: Boolean,
    @SerializedName("mute_text")
    val mute_text: Boolean,
    @SerializedName("type_id")
    val type_id: Int,
)
