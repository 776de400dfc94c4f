/*
 * Top-up event; the originating screen's remoteName goes under "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopUp(
    val from: Screen
) : AnalyticsEvent(name = "top_up", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
