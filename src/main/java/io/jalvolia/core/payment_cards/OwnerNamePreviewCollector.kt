/*
 * Turns each owner name from upstream into a preview by passing it to withPlaceholder, then emits
 * it downstream. The placeholder is read from the view's translation on every emission, so the
 * current translation applies.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString
import kotlinx.coroutines.flow.FlowCollector

internal class OwnerNamePreviewCollector<T: String>(
    private val downstream: FlowCollector<SpannedString>,
    private val view: PaymentCardInputView
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val string = view.withPlaceholder(value, view.translation.paymentCard.ownerNamePlaceholder)

        downstream.emit(string)
    }
}
