/*
 * Weather-icon click event; the caller's "from" string goes into the bundle unchanged.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class WeatherIconClicked(
    val from: String
) : AnalyticsEvent(name = "weather_icon_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from
    )
}
