/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class RetryMeterReadInputButtonClicked : AnalyticsEvent(name = "retry_meter_read_input_button_clicked", version = 1)
