package io.jalvolia.eliqmodels.translation

/**
 * Texts of the marketing preferences screen (group marketing_preferences). A key missing from the
 * JSON leaves its text "".
 */
data class MarketingPreferences(
    val header: String = "",
    val description: String = "",
    val error: String = "",
)
