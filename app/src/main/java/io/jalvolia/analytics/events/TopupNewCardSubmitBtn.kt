/*
 * Defines the event topup_new_card_submit_btn at version 1, with only fuel and amount placed in
 * its Bundle at construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupNewCardSubmitBtn(
    val fuel: String,
    val amount: String
) : AnalyticsEvent(name = "topup_new_card_submit_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount
    )
}
