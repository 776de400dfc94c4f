package io.jalvolia.core.login.domain.model

/**
 * A magic-link request as the login screens see it: on success, the address the link went to and
 * the identifiers the user typed (needed to send the link again from the support screen).
 */
sealed class MagicLinkTicketResultDomain {
    data class Success(
        val email: String,
        val loginEmail: String,
        val loginAccountNumber: String,
        val type: LoginType,
    ) : MagicLinkTicketResultDomain()

    data object ErrorGeneral : MagicLinkTicketResultDomain()

    data object ErrorTraditionalNotSupported : MagicLinkTicketResultDomain()
}
