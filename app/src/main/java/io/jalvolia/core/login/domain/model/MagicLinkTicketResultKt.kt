/*
 * Turns a magic-link ticket result into an analytics event: a general error becomes a failed-login
 * event, a success a new-ticket event with the ticket id.
 */
package io.jalvolia.core.login.domain.model

import io.jalvolia.analytics.events.AnalyticsEvent
import io.jalvolia.analytics.events.EliqFailedLogin
import io.jalvolia.analytics.events.EliqNewTicket

fun MagicLinkTicketResult.toAnalyticsEvent(): AnalyticsEvent? = when (this) {
    is MagicLinkTicketResult.ErrorGeneral -> EliqFailedLogin(
        "Login error",
        "",
        "",
        "",
        "",
    )
    // Returns null so this case produces no event.
    MagicLinkTicketResult.ErrorTraditionalNotSupported -> null
    is MagicLinkTicketResult.Success -> EliqNewTicket(ticket.id)
}
