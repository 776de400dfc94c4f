package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The changed setting types go in as one comma-separated string, since a list is not an event
 * parameter value.
 */
class NotificationSettingSaved(
    val changedSettings: List<String>
) : AnalyticsEvent(name = "notification_setting_saved", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "changed_settings" to changedSettings.joinToString(",")
    )
}
