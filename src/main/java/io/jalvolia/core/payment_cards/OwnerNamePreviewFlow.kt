/*
 * Adapts a string flow into owner name previews: each collect call wraps the collector in an
 * OwnerNamePreviewCollector, giving one preview per upstream value, in order.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OwnerNamePreviewFlow(
    private val upstream: Flow<String>,
    private val view: PaymentCardInputView
) : Flow<SpannedString> {
    override suspend fun collect(collector: FlowCollector<SpannedString>) {
        upstream.collect(OwnerNamePreviewCollector(collector, view))
    }
}
