/*
 * Maps an OAuth result to an analytics event; unlike the magic-link mapping, every case yields
 * one.
 */
package io.jalvolia.core.login.domain.model

import io.jalvolia.analytics.events.AnalyticsEvent
import io.jalvolia.analytics.events.EliqFailedLogin
import io.jalvolia.analytics.events.EliqNewTicket

/**
 * API errors copy their five fields into EliqFailedLogin; general errors use the exception message
 * and cause, falling back to empty strings when null.
 */
fun OAuthResult.toAnalyticsEvent(): AnalyticsEvent = when (this) {
    is OAuthResult.ErrorApi -> EliqFailedLogin(
        data.type,
        data.category,
        data.transactionId,
        data.message,
        data.description,
    )
    is OAuthResult.ErrorGeneral -> EliqFailedLogin(
        "java exception",
        "",
        "",
        exception.message ?: "",
        exception.cause?.toString() ?: "",
    )
    is OAuthResult.Success -> EliqNewTicket(ticket.id)
}
