package io.jalvolia.eliqmodels.translation

/**
 * Texts of the account details (group settings_account_details). A key missing from the JSON leaves
 * its text "".
 */
data class SettingsAccountDetails(
    val address: String = "",
)
