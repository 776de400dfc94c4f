/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class SubmitMeterFormatFail : AnalyticsEvent(name = "submit_meter_format_fail", version = 1)
