/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class ClaimTicketGenerated : AnalyticsEvent(name = "claim_ticket_generated", version = 1)
