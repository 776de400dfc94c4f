/*
 * Opens the shared debug list screen with a silent-notifications title, backed by the
 * NotificationsHolder object.
 */
package io.jalvolia.debugtool.ui

import io.jalvolia.debugtool.analytics.NotificationsHolder

internal class NotificationsActivity : BaseDebugListActivity() {
    override val screenTitle: String = "Silent notifications"
    override val holder: NotificationsHolder = NotificationsHolder
}
