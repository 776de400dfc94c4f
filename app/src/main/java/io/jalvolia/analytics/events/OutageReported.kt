/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class OutageReported : AnalyticsEvent(name = "outage_reported", version = 1)
