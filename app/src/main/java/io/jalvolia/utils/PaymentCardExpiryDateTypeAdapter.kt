package io.jalvolia.utils

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** "MM/yyyy" in JSON, as the API's PaymentCardExpiryDateSerializer writes it: March 2027 is "03/2027". */
internal class PaymentCardExpiryDateTypeAdapter : TypeAdapter<PaymentCardExpiryDate>() {
    override fun write(writer: JsonWriter, value: PaymentCardExpiryDate) {
        writer.value("${value.month.value.toString().padStart(2, '0')}/${value.year.value}")
    }

    override fun read(reader: JsonReader): PaymentCardExpiryDate {
        val string = reader.nextString()
        val parts = string.split("/")
        if (parts.size != 2) throw JsonParseException("Can not parse expiry date $string")
        return try {
            PaymentCardExpiryDate(parts[0], parts[1])
        } catch (e: RuntimeException) {
            throw JsonParseException("Can not parse expiry date $string", e)
        }
    }
}
