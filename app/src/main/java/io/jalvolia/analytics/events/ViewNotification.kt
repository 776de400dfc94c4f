/*
 * Notification-view event; the screen's remoteName goes under "screen", and the notification's
 * category and type go under snake_case keys as given.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class ViewNotification(
    val screen: Screen,
    val notificationCategory: String,
    val notificationType: String
) : AnalyticsEvent(name = "view_notification", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "screen" to screen.remoteName,
        "notification_category" to notificationCategory,
        "notification_type" to notificationType
    )
}
