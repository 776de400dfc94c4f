/*
 * Turns each expiry string from upstream into a preview by passing it to the view's
 * withPlaceholder with a fixed two-part mask, then emits it downstream.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString
import kotlinx.coroutines.flow.FlowCollector

internal class ExpiryPreviewCollector<T: String>(
    private val downstream: FlowCollector<SpannedString>,
    private val view: PaymentCardInputView
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val string = view.withPlaceholder(value, "**/**")

        downstream.emit(string)
    }
}
