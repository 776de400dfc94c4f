/*
 * Lets Gson store a ZoneId as its string id: writing emits the id, and reading parses a JSON
 * string back through ZoneId.of.
 */
package io.jalvolia.utils

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.DateTimeException
import java.time.ZoneId

internal class ZoneIdTypeAdapter : TypeAdapter<ZoneId>() {
    override fun write(writer: JsonWriter, value: ZoneId) {
        writer.value(value.id)
    }

    override fun read(reader: JsonReader): ZoneId {
        val token = reader.peek()

        // Any token other than a string, JSON null included, fails here rather than being skipped
        // or read as null.
        if (token != JsonToken.STRING) {
            throw JsonParseException("Can not parse ZoneId. Incorrect token: $token")
        }

        val s = reader.nextString()
        return try {
            ZoneId.of(s)
        } catch (e: DateTimeException) {
            throw JsonParseException("Can not parse ZoneId: $s", e)
        }
    }
}
