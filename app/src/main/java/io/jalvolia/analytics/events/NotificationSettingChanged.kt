/*
 * Notification-setting toggle event; sends the setting type string and its new boolean state as
 * "enabled".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class NotificationSettingChanged(
    val type: String,
    val enabled: Boolean
) : AnalyticsEvent(name = "notification_setting_changed", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "type" to type,
        "enabled" to enabled
    )
}
