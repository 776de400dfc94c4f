package io.jalvolia.eliqmodels.translation

/**
 * Texts of the bill delivery settings (group cge_bill_settings). A key missing from the JSON leaves
 * its text "".
 */
data class CgeBillSettings(
    val bill_settings: String = "",
    val bills_digital: String = "",
    val bills_paper: String = "",
    val email_address: String = "",
    val how_would_you_like_to_receive_bills: String = "",
    val please_wait_until_confimation: String = "",
    val you_will_receive_email_confirmation: String = "",
)
