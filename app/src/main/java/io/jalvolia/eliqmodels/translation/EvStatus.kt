package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the EV status and battery views (group ev_status). A key missing from the JSON leaves
 * its text "".
 */
data class EvStatus(
    @SerializedName("ev_status_offline")
    val evStatusOffline: String = "",
    @SerializedName("ev_status_not_plugged_in")
    val evStatusNotPluggedIn: String = "",
    @SerializedName("ev_status_plugged_in")
    val evStatusPluggedIn: String = "",
    @SerializedName("ev_status_charging")
    val evStatusCharging: String = "",
    @SerializedName("ev_status_smart_charging")
    val evStatusSmartCharging: String = "",
    @SerializedName("battery_level")
    val batteryLevel: String = "",
    @SerializedName("battery_data_updated")
    val batteryDataUpdated: String = "",
)
