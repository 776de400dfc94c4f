/*
 * Single shared refresh signal for the payment cards list, fired after a default-card change.
 */
package io.jalvolia.core.payment_cards.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentCardsRefreshTrigger @Inject constructor() : AbstractRefreshTrigger()
