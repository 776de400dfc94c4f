/*
 * Parameterless event; its bundle holds only the version key, set to 1.
 */
package io.jalvolia.analytics.events

class WebTipsViewNewTips : AnalyticsEvent(name = "web_tips_view_new_tips", version = 1)
