package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts shown when notifications are turned off on the device (group notifications_disabled). A key
 * missing from the JSON leaves its text "".
 */
data class NotificationsDisabled(
    val title: String = "",
    val body: String = "",
    @SerializedName("open_settings")
    val openSettings: String = "",
)
