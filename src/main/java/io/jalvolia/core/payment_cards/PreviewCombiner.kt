/*
 * Bundles the three field previews into one Preview. Its suspend three-argument invoke has the
 * shape of a combine transform.
 */
package io.jalvolia.core.payment_cards

import android.text.SpannedString

internal object PreviewCombiner {
    suspend operator fun invoke(
        cardNumber: SpannedString,
        ownerName: SpannedString,
        expiry: SpannedString
    ) = PaymentCardInputView.Preview(cardNumber, ownerName, expiry)
}
