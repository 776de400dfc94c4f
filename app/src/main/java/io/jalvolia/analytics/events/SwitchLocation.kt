/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class SwitchLocation : AnalyticsEvent(name = "switch_location", version = 1)
