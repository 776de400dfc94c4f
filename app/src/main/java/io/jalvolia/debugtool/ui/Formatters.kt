/*
 * Formats request data as text. formatJson re-indents JSON through one lazily created
 * pretty-printing Gson, and formatParameters lists query parameters one per line.
 */
package io.jalvolia.debugtool.ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.Request

private val gson: Gson by lazy {
    GsonBuilder()
        .setPrettyPrinting()
        .create()
}

fun formatJson(body: String): String {
    return gson.toJson(JsonParser.parseString(body))
}

fun Request.formatParameters(): String {
    return url.queryParameterNames
        .associateWith(url::queryParameterValues)
        .map { (key, value) ->
            value.singleOrNull()?.let { "$key=$it" }
                ?: "$key=$value"
        }
        .joinToString("\n")
}
