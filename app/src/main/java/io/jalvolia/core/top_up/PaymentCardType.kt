/*
 * Models the two card payment choices for a top-up, each Parcelable: a saved card with its
 * security code, or a freshly entered card with an optional billing address.
 */
package io.jalvolia.core.top_up

import android.os.Parcelable
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.PaymentCardSecurityCode
import kotlinx.parcelize.Parcelize

sealed interface PaymentCardType : Parcelable {

    /**
     * A saved card is still paired with a separately entered security code.
     */
    @Parcelize
    data class Stored(
        val card: io.jalvolia.core.payment_cards.PaymentCard,
        val securityCode: PaymentCardSecurityCode,
    ) : PaymentCardType

    /**
     * Uses the utils PaymentCard type rather than the saved payment_cards one, and the billing
     * address defaults to null.
     */
    @Parcelize
    data class Custom(
        val card: io.jalvolia.utils.PaymentCard,
        val address: InitTopUpRequest.PaymentData.BillingAddress? = null,
    ) : PaymentCardType
}
