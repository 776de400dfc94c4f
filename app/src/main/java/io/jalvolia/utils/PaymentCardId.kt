/*
 * Wraps a Long card id that kotlinx serializes as the bare number.
 */
package io.jalvolia.utils

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PaymentCardId(val value: Long) : java.io.Serializable
