/*
 * Ticket-outcome event: a boolean "is_success" and the ticket's id under "ticket_id", built once
 * at construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EliqTicketResult(
    val isSuccess: Boolean,
    val ticketId: String
) : AnalyticsEvent(name = "eliq_ticket_result", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "is_success" to isSuccess,
        "ticket_id" to ticketId
    )
}
