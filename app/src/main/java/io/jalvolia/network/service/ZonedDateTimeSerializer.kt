/*
 * A kotlinx.serialization serializer that writes ZonedDateTime as an ISO_ZONED_DATE_TIME string
 * and parses it back. Its descriptor declares a primitive string kind, so JSON treats the value as
 * a plain string.
 */
package io.jalvolia.network.service

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        encoder.encodeString(value.format(formatter))
    }

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        val str = decoder.decodeString()
        return try {
            ZonedDateTime.parse(str, formatter)
        } catch (e: DateTimeParseException) {
            // Wrapping the parse error in SerializationException keeps the bad text in the message
            // and lets performApiCall2 report it as a ResponseFormat failure.
            throw SerializationException("Can not parse $str", e)
        }
    }
}
