package io.jalvolia.analytics.events

/**
 * Which budget period an event came from. remoteName is the value sent with the event.
 */
enum class EventFrom(val remoteName: String) {
    PERIOD_WEEK("period_week"),
    PERIOD_MONTH("period_month");
}
