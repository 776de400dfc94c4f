/*
 * Decodes a currency code string into a java.util.Currency for kotlinx.serialization, described to
 * the format as a primitive string.
 */
package io.jalvolia.network.service

import java.util.Currency

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CurrencySerializer : KSerializer<Currency> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.jalvolia.network.service.Currency", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Currency) =
        error("Not implemented")

    override fun deserialize(decoder: Decoder): Currency {
        val str = decoder.decodeString()
        return try {
            // An unknown code makes getInstance throw IllegalArgumentException; it is rethrown as
            // SerializationException carrying the bad string, so the decoder reports an ordinary
            // parse failure.
            Currency.getInstance(str)
        } catch (ex: IllegalArgumentException) {
            throw SerializationException("Can not parse $str", ex)
        }
    }
}
