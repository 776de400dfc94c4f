/*
 * Time-of-use card details event; the originating screen's remoteName goes under "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TouCardViewDetails(
    val from: Screen
) : AnalyticsEvent(name = "tou_card_view_details", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
