package io.jalvolia.eliqmodels.translation

/**
 * Texts of the check-your-inbox step of the magic-link login (group sign_in_verify_magic_link).
 * please_open_email_inbox is a var so that a copy can have its {{email}} filled in. A key missing
 * from the JSON leaves its text "".
 */
data class SignInVerifyMagicLink(
    var please_open_email_inbox: String = "",
)
