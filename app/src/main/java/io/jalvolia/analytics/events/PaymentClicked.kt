/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class PaymentClicked : AnalyticsEvent(name = "payment_clicked", version = 1)
