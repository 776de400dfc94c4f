package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the EV smart-charging settings view (group ev_smart_charge_card). A key missing from the
 * JSON leaves its text "".
 */
data class EvSmartChargeCard(
    val title: String = "",
    @SerializedName("ready_charging_level")
    val readyChargingLevel: String = "",
    @SerializedName("safety_level")
    val safetyLevel: String = "",
    @SerializedName("max_level")
    val maxLevel: String = "",
    @SerializedName("ready_to_go_time")
    val readyToGoTime: String = "",
    val weekday: String = "",
    val weekend: String = "",
)
