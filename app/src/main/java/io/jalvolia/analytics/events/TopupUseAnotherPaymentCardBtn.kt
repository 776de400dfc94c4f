/*
 * Defines the event topup_use_another_payment_card_btn at version 1. Its Bundle holds the fuel and
 * amount strings, set once at construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupUseAnotherPaymentCardBtn(
    val fuel: String,
    val amount: String
) : AnalyticsEvent(name = "topup_use_another_payment_card_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount
    )
}
