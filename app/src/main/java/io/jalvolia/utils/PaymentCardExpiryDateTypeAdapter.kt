package io.jalvolia.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** "MM/yyyy" in JSON, as the API's PaymentCardExpiryDateSerializer writes it: March 2027 is "03/2027". */
internal class PaymentCardExpiryDateTypeAdapter : TypeAdapter<PaymentCardExpiryDate>() {
    override fun write(writer: JsonWriter, value: PaymentCardExpiryDate) {
        writer.value("${value.month.value.toString().padStart(2, '0')}/${value.year.value}")
    }

    // The app only sends expiry dates, as the API's serializer does.
    override fun read(reader: JsonReader): PaymentCardExpiryDate = error("Not implemented")
}
