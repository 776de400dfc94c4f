package io.jalvolia.eliqmodels.translation

/**
 * Texts of the outages card (group cge_home_outages). A key missing from the JSON leaves its text
 * "".
 */
data class CgeHomeOutages(
    val report_outages: String = "",
)
