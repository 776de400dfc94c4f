/*
 * Notification-dismissal event carrying the notification's type, title and creation date as
 * strings; the date is stored under "created_date".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EliqNotificationDismissed(
    val type: String,
    val title: String,
    val createdDate: String
) : AnalyticsEvent(name = "eliq_notification_dismissed", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "type" to type,
        "title" to title,
        "created_date" to createdDate
    )
}
