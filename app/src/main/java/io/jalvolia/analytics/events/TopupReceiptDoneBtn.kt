/*
 * Defines the event topup_receipt_done_btn at version 1, whose Bundle carries fuel, amount and the
 * reference string, fixed when constructed.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class TopupReceiptDoneBtn(
    val fuel: String,
    val amount: String,
    val reference: String
) : AnalyticsEvent(name = "topup_receipt_done_btn", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "fuel" to fuel,
        "amount" to amount,
        "reference" to reference
    )
}
