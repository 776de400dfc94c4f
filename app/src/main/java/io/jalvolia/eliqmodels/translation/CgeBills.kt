package io.jalvolia.eliqmodels.translation

/**
 * Texts of the bills card and list (group cge_bills). A key missing from the JSON leaves its text
 * "".
 */
data class CgeBills(
    val make_payment: String = "",
    val one_day_until_updated: String = "",
    val digital_bills: String = "",
    val paper_bills: String = "",
    val change_to_digital: String = "",
    val bill_settings: String = "",
)
