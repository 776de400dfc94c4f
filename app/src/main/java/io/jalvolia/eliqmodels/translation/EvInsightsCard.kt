package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the EV smart-charging savings view (group ev_insights_card); money and co2 hold an
 * amount placeholder. A key missing from the JSON leaves its text "".
 */
data class EvInsightsCard(
    val title: String = "",
    @SerializedName("info_popup")
    val infoPopup: String = "",
    val money: String = "",
    val co2: String = "",
    @SerializedName("latest_charging")
    val latestCharging: String = "",
    @SerializedName("lifetime_charging")
    val lifetimeCharging: String = "",
    @SerializedName("no_data")
    val noData: String = "",
    @SerializedName("initial_messsage")
    val initialMesssage: String = "",
)
