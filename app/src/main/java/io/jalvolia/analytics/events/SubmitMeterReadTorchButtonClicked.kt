/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class SubmitMeterReadTorchButtonClicked : AnalyticsEvent(name = "submit_meter_read_torch_button_clicked", version = 1)
