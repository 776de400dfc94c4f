package io.jalvolia.eliqmodels.translation

/**
 * Texts of the logout confirmation (group sign_out_prompt). A key missing from the JSON leaves its
 * text "".
 */
data class SignOutPrompt(
    val are_you_sure_you_want_to_logout: String = "",
    val yes_logout: String = "",
    val cancel: String = "",
)
