/*
 * Turns each card number string from upstream into a preview by passing it to the view's
 * withPlaceholder with a fixed masked pattern, then emits that preview downstream.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberPreviewCollector<T: String>(
    private val downstream: FlowCollector<SpannedString>,
    private val view: PaymentCardInputView
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val string = view.withPlaceholder(value, "**** **** **** 0000")

        downstream.emit(string)
    }
}
