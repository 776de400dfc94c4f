/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class YearlyConsumptionAdded : AnalyticsEvent(name = "yearly_consumption_added", version = 1)
