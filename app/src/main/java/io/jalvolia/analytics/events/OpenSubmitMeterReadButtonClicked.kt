/*
 * Submit-meter-read button event; the caller's "from" string goes into the bundle unchanged.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class OpenSubmitMeterReadButtonClicked(
    val from: String
) : AnalyticsEvent(name = "open_submit_meter_read_button_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from
    )
}
