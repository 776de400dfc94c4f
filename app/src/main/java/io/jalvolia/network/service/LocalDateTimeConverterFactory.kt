package io.jalvolia.network.service

import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes LocalDateTime query values in ISO local form, e.g. 2024-03-01T00:00:00, the form the Gson
 * adapter uses for bodies. The value carries no zone.
 */
internal class LocalDateTimeConverterFactory : Converter.Factory() {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? =
        if (type == LocalDateTime::class.java) {
            Converter<LocalDateTime, String> { formatter.format(it) }
        } else null
}
