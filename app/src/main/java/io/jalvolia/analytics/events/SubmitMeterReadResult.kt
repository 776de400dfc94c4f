/*
 * Meter-read submission outcome event: a boolean "is_success" plus an error string, which is
 * always present, even on success.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class SubmitMeterReadResult(
    val isSuccess: Boolean,
    val error: String
) : AnalyticsEvent(name = "submit_meter_read_result", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "is_success" to isSuccess,
        "error" to error
    )
}
