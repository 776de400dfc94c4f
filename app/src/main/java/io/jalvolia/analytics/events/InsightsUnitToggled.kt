/*
 * Insights unit-switch event; sends the screen's remoteName as "from" and the chosen unit string.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class InsightsUnitToggled(
    val from: Screen,
    val unit: String
) : AnalyticsEvent(name = "insights_unit_toggled", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName,
        "unit" to unit
    )
}
