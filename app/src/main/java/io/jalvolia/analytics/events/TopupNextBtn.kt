/*
 * Defines the event topup_next_btn at version 1. Its Bundle holds fuel and amount as strings and
 * is_new_card as a boolean.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupNextBtn(
    val fuel: String,
    val amount: String,
    val is_new_card: Boolean
) : AnalyticsEvent(name = "topup_next_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount,
        "is_new_card" to is_new_card
    )
}
