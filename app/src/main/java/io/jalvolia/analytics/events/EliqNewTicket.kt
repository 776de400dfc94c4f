/*
 * New-ticket event; the created ticket's id goes under "ticket_id", beside version 1.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EliqNewTicket(
    val ticketId: String
) : AnalyticsEvent(name = "eliq_new_ticket", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "ticket_id" to ticketId
    )
}
