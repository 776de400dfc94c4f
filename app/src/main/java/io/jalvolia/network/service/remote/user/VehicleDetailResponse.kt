package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * One vehicle with its live state: whether it is connected and charging, its battery level in
 * percent, where it is and the charging status text.
 */
data class VehicleDetailResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ext_ref")
    val extRef: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("is_connected")
    val isConnected: Boolean,
    @SerializedName("added_date")
    val addedDate: String,
    @SerializedName("is_charging")
    val isCharging: Boolean,
    @SerializedName("battery_level")
    val batteryLevel: Double?,
    @SerializedName("location")
    val location: VehicleLocationResponse?,
    @SerializedName("charging_status")
    val chargingStatus: String?,
)
