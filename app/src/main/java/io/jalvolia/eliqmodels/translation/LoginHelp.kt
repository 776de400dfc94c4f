package io.jalvolia.eliqmodels.translation

/**
 * Texts of the login help dialog and link (group login_help). A key missing from the JSON leaves
 * its text "".
 */
data class LoginHelp(
    val entry_text: String = "",
    val help: String = "",
    val title: String = "",
    val description: String = "",
    val additional_info: String = "",
)
