/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class ChatButtonClicked : AnalyticsEvent(name = "chat_button_clicked", version = 1)
