package io.jalvolia.eliqmodels.translation

/**
 * Field labels of the personal details screen (group settings_personal_details). A key missing from
 * the JSON leaves its text "".
 */
data class SettingsPersonalDetails(
    val email: String = "",
    val phone_number: String = "",
    val customer_number: String = "",
    val name: String = "",
)
