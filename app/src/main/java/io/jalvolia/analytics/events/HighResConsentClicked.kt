/*
 * High-resolution consent event; sends the "from" string as given and whether consent was
 * accepted.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class HighResConsentClicked(
    val from: String,
    val accepted: Boolean
) : AnalyticsEvent(name = "high_res_consent_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from,
        "accepted" to accepted
    )
}
