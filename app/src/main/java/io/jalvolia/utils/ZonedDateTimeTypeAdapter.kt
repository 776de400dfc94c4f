/*
 * Converts ZonedDateTime to and from ISO zoned text, and rejects anything but a parsable JSON
 * string with a JsonParseException.
 */
package io.jalvolia.utils

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class ZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime>() {

    private val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

    override fun write(writer: JsonWriter, value: ZonedDateTime?) {
        // A null value is written as JSON null, because JsonWriter.value(String?) writes null for
        // null.
        writer.value(value?.format(formatter))
    }

    override fun read(reader: JsonReader): ZonedDateTime {
        val token = reader.peek()
        // A JSON null token also lands here and throws.
        if (token != JsonToken.STRING) throw JsonParseException("Can not read zoned date time. Incorrect token: $token")
        val string = reader.nextString()
        return try {
            ZonedDateTime.parse(string, formatter)
        } catch (e: DateTimeParseException) {
            // The wrapped exception keeps the failing text and its cause, so callers catch one
            // Gson exception type.
            throw JsonParseException("Can not parse $string", e)
        }
    }
}
