package io.jalvolia.eliqmodels.translation

/**
 * Texts of the contact-support step of the magic-link login (group sign_in_magic_link_not_working).
 * check_email_address is a var so that a copy can have its {{email}} filled in. A key missing from
 * the JSON leaves its text "".
 */
data class SignInMagicLinkNotWorking(
    var check_email_address: String = "",
)
