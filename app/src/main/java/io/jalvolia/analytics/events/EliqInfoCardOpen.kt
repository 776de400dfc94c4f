/*
 * Info-card open event; the opened link goes into the bundle as "link".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EliqInfoCardOpen(
    val link: String
) : AnalyticsEvent(name = "eliq_info_card_open", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "link" to link
    )
}
