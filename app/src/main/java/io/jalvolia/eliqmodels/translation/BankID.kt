package io.jalvolia.eliqmodels.translation

/**
 * Texts of the BankID login (group bank_id). A key missing from the JSON leaves its text "".
 */
data class BankID(
    val login_via_bankid: String = "",
    val bank_id_not_installed_error: String = "",
)
