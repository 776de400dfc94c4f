package io.jalvolia.eliqmodels.translation

/**
 * Texts of the confirmation and result dialogs of a bill delivery change (group
 * cge_bill_settings_verification_prompt). A key missing from the JSON leaves its text "".
 */
data class CgeBillSettingsVerificationPrompt(
    val changing_to_bill_paper: String = "",
    val by_accepting_description_paper: String = "",
    val title_success: String = "",
    val description_success: String = "",
    val title_failed: String = "",
    val description_failed: String = "",
)
