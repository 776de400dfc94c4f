/*
 * EV connect-click event; sends the originating screen's remoteName as "from", with version 1.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EvConnectEvClicked(
    val from: Screen
) : AnalyticsEvent(name = "ev_connect_ev_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
