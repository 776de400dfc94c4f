package io.jalvolia.eliqmodels.translation

/**
 * Texts of the daily insights chart (group insights_comparison_day). A key missing from the JSON
 * leaves its text "".
 */
data class InsightsComparisonDay(
    val chart_not_enough_data: String = "",
    val chart_no_future_data: String = "",
)
