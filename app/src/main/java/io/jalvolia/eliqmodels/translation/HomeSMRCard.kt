package io.jalvolia.eliqmodels.translation

/**
 * Texts of the meter-read card on the home screen (group home_smr_card). A key missing from the
 * JSON leaves its text "".
 */
data class HomeSMRCard(
    val header: String = "",
    val submit_read: String = "",
    val id: String = "",
    val electricity_title: String = "",
    val gas_title: String = "",
    val info_dialog_title: String = "",
    val info_dialog_description: String = "",
    val info_dialog_button: String = "",
    val view_read_history: String = "",
)
