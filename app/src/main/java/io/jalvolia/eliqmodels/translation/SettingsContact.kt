package io.jalvolia.eliqmodels.translation

/**
 * Texts of the contact screen (group settings_contact). A key missing from the JSON leaves its text
 * "".
 */
data class SettingsContact(
    val chat_button: String = "",
    val contact_form: String = "",
)
