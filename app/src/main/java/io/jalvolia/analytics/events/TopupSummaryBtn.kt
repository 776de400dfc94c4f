/*
 * Defines the event topup_summary_btn at version 1, carrying fuel and amount in a Bundle built at
 * construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupSummaryBtn(
    val fuel: String,
    val amount: String
) : AnalyticsEvent(name = "topup_summary_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount
    )
}
