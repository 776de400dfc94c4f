package io.jalvolia.eliqmodels.translation

/**
 * Texts of the PV savings card (group pv_savings_card). A key missing from the JSON leaves its text
 * "".
 */
data class PvSavingsCard(
    val not_available: String = "",
)
