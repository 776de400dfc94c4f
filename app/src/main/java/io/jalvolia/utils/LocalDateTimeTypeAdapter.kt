/*
 * Converts LocalDateTime to and from JSON for Gson: it writes ISO local date-time strings and
 * reads either such a string or a JSON object.
 */
package io.jalvolia.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {

    /**
     * ISO_LOCAL_DATE_TIME has no offset or zone, so a string carrying one fails to parse.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override fun write(writer: JsonWriter, value: LocalDateTime?) {
        // A null value writes JSON null through the nullable String overload.
        writer.value(value?.format(formatter))
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDateTime {
        val token = reader.peek()

        // A JSON null token falls to the else branch and throws, so read never returns null.
        return when (token) {
            JsonToken.STRING -> {
                val string = reader.nextString()

                try {
                    LocalDateTime.parse(string, formatter)
                } catch (e: DateTimeParseException) {
                    throw JsonParseException("Can not parse $string", e)
                }
            }
            JsonToken.BEGIN_OBJECT -> {
                // Delegates to a new default Gson, not the one holding this adapter, so it does
                // not recurse back here.
                Gson().fromJson(reader, LocalDateTime::class.java)
            }
            else -> throw JsonParseException("Can not read date time. Incorrect token: $token")
        }
    }
}
