/*
 * EV car-view click event; sends the vendor model as "vendor_model" and the screen's remoteName as
 * "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EvViewCarClicked(
    val vendorModel: String,
    val from: Screen
) : AnalyticsEvent(name = "ev_view_car_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "vendor_model" to vendorModel,
        "from" to from.remoteName
    )
}
