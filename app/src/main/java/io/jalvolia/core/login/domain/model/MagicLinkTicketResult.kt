package io.jalvolia.core.login.domain.model

import io.jalvolia.eliqmodels.common.Ticket

/**
 * The outcome of asking for a magic link: the ticket that completes when the link is opened, and
 * the address it was mailed to.
 */
sealed class MagicLinkTicketResult {
    data class Success(val email: String, val ticket: Ticket) : MagicLinkTicketResult()
    data object ErrorGeneral : MagicLinkTicketResult()
    /** The account can't log in with a magic link. */
    data object ErrorTraditionalNotSupported : MagicLinkTicketResult()
}
