package io.jalvolia.eliqmodels.translation

/**
 * Texts of the hourly price card on the home screen (group home_price_per_hour_card); price_at may
 * hold {{value}}. A key missing from the JSON leaves its text "".
 */
data class HomePricePerHourCard(
    val header: String = "",
    val no_data: String = "",
    val view_detail_title: String = "",
    val price_at: String = "",
    val today_average_low: String = "",
    val today_average_medium: String = "",
    val today_average_high: String = "",
    val info_dialog_title: String = "",
    val info_dialog_description: String = "",
)
