/*
 * Adapts a string flow into card number previews: every collect call subscribes upstream through a
 * fresh CardNumberPreviewCollector, so nothing runs until collected.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberPreviewFlow(
    private val upstream: Flow<String>,
    private val view: PaymentCardInputView
) : Flow<SpannedString> {
    override suspend fun collect(collector: FlowCollector<SpannedString>) {
        upstream.collect(CardNumberPreviewCollector(collector, view))
    }
}
