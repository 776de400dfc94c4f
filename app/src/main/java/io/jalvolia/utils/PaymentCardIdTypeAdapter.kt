/*
 * Writes a PaymentCardId as its bare JSON value and reads it back from a JSON number.
 */
package io.jalvolia.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** A [PaymentCardId] is its number in JSON. */
internal class PaymentCardIdTypeAdapter : TypeAdapter<PaymentCardId>() {
    override fun write(writer: JsonWriter, value: PaymentCardId) {
        writer.value(value.value)
    }

    /**
     * Gson's nextLong also accepts a numeric string; any other token, or a number that is not a
     * whole long, makes it throw.
     */
    override fun read(reader: JsonReader): PaymentCardId = PaymentCardId(reader.nextLong())
}
