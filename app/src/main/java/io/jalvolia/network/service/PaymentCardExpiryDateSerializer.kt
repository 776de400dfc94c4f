/*
 * Writes a PaymentCardExpiryDate for kotlinx.serialization as one string: month, slash, year.
 */
package io.jalvolia.network.service

import io.jalvolia.utils.PaymentCardExpiryDate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PaymentCardExpiryDateSerializer : KSerializer<PaymentCardExpiryDate> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PaymentCardExpiryDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PaymentCardExpiryDate) {
        // The month number is padded to two digits while the year value is printed as is, so a
        // month value of 3 becomes 03 and 11 stays 11 before the slash.
        val dateStr = "${value.month.value.toString().padStart(2, '0')}/${value.year.value}"
        encoder.encodeString(dateStr)
    }

    override fun deserialize(decoder: Decoder) =
        error("Not implemented")
}
