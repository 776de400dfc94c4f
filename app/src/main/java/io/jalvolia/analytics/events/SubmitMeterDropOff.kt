package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Sent when the submit screen is left: whether a read could be submitted, whether the meters
 * had loaded, and the attempt counts.
 */
class SubmitMeterDropOff(
    val canSubmit: Boolean,
    val metersLoaded: Boolean,
    val submitAttempts: Int,
    val successfulSubmitAttempts: Int
) : AnalyticsEvent(name = "submit_meter_drop_off", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "can_submit" to canSubmit,
        "meters_loaded" to metersLoaded,
        "submit_attempts" to submitAttempts,
        "successful_submit_attempts" to successfulSubmitAttempts
    )
}
