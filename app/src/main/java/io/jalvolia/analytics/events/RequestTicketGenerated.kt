/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class RequestTicketGenerated : AnalyticsEvent(name = "request_ticket_generated", version = 1)
