package io.jalvolia.eliqmodels.translation

/**
 * Texts of the hourly price card in daily insights (group insight_price_per_hour_card). A key
 * missing from the JSON leaves its text "".
 */
data class InsightPricePerHourCard(
    val average_high: String = "",
    val average_low: String = "",
    val average_medium: String = "",
)
