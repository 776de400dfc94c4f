package io.jalvolia.eliqmodels.notifications

import java.time.LocalDateTime

/**
 * What a notification is about: its category, the object it concerns (absent for some
 * categories), and when it happened (ISO local date-time text).
 */
data class Event(
    val type: NotificationCategories,
    val source: Source?,
    val created_date: String,
) {
    val createdDate: LocalDateTime
        get() = LocalDateTime.parse(created_date)
}
