/*
 * High-resolution learn-more event; the "from" string goes into the bundle unchanged.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class HighResLearnMoreClicked(
    val from: String
) : AnalyticsEvent(name = "high_res_learn_more_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from
    )
}
