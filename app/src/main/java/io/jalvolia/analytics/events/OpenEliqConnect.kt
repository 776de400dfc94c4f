/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class OpenEliqConnect : AnalyticsEvent(name = "open_eliq_connect", version = 1)
