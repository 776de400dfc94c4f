package io.jalvolia.eliqmodels.translation

/**
 * Texts of the EV charging levels screen (group ev_charging_level). A key missing from the JSON
 * leaves its text "".
 */
data class EvChargingLevel(
    val title: String = "",
    val description: String = "",
    val safety: String = "",
    val max: String = "",
    val save: String = "",
)
