/*
 * Future-tariff info-link event; the opened link goes into the bundle as "link".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class FutureTariffInfoLink(
    val link: String
) : AnalyticsEvent(name = "future_tariff_info_link", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "link" to link
    )
}
