package io.jalvolia.eliqmodels.translation

/**
 * Texts shared by the insights charts (group insights_comparison). A key missing from the JSON
 * leaves its text "".
 */
data class InsightsComparison(
    val resolution_not_available: String = "",
)
