package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * One smart-charging schedule of a vehicle: the charge limits in percent, the week days
 * ("mon".."sun") it applies to, what it optimises for ("co2", ...) and the time ("07:00:00") the
 * car must be charged by. The same type is sent back by putSmartChargingConfigurations.
 */
data class SmartChargingConfigurationResponse(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("location_id")
    val locationId: Int,
    @SerializedName("max_charge_limit")
    val maxChargeLimit: Int,
    @SerializedName("min_charge_limit")
    val minChargeLimit: Int,
    @SerializedName("week_days")
    val weekDays: List<String>,
    @SerializedName("charge_optimized_by")
    val chargeOptimizedBy: String,
    @SerializedName("deadline")
    val deadline: String,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
)
