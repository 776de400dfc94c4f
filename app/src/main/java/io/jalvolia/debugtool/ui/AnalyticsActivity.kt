/*
 * Shows analytics entries in the shared debug list screen, titled and backed by
 * AnalyticsEntriesHolder.
 */
package io.jalvolia.debugtool.ui

import io.jalvolia.debugtool.analytics.AnalyticsEntriesHolder

class AnalyticsActivity : BaseDebugListActivity() {

    override val screenTitle: String = "Analytics events"

    override val holder: AnalyticsEntriesHolder = AnalyticsEntriesHolder
}
