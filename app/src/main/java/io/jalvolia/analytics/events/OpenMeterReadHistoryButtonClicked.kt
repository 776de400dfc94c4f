/*
 * Meter-read history button event; the caller's "from" string goes into the bundle unchanged.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class OpenMeterReadHistoryButtonClicked(
    val from: String
) : AnalyticsEvent(name = "open_meter_read_history_button_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from
    )
}
