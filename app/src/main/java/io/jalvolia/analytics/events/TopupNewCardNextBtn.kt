/*
 * Defines the event topup_new_card_next_btn at version 1, packing fuel, amount and the
 * is_save_card flag into a Bundle once at construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupNewCardNextBtn(
    val fuel: String,
    val amount: String,
    val is_save_card: Boolean
) : AnalyticsEvent(name = "topup_new_card_next_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount,
        "is_save_card" to is_save_card
    )
}
